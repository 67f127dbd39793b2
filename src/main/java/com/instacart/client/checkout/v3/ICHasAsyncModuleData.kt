/*
 * Marks an item that carries an async module state, which may be null.
 */
package com.instacart.client.checkout.v3

interface ICHasAsyncModuleData {
    val asyncState: ICAsyncModuleState?
}
