/*
 * Wraps a header click callback and its checkout step as a no-argument function that passes that
 * step to the callback.
 */
package com.instacart.client.checkout.ui

import com.instacart.client.checkout.v3.ICCheckoutStep

private class HeaderClickAction(
    val onHeaderClicked: (ICCheckoutStep<*, *>) -> Unit,
    val step: ICCheckoutStep<*, *>
) : () -> Unit {
    override operator fun invoke() {
        onHeaderClicked(step)
    }
}
