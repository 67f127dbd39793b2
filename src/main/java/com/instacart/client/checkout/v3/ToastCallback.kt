/*
 * A single shared callback whose invocation does nothing at all.
 */
package com.instacart.client.checkout.v3

internal object ToastCallback : () -> Unit {

    override fun invoke() {
    }
}
