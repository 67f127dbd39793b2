/*
 * Marks an item that exposes a list of order dependency strings.
 */
package com.instacart.client.checkout.v3

interface ICHasOrderDependencies {
    val orderDependencies: List<String>
}
