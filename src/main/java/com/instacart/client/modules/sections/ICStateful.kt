/*
 * Exposes a string key alongside an optional state value.
 */
package com.instacart.client.modules.sections

interface ICStateful {
    val stateKey: String

    val state: Any?
}
