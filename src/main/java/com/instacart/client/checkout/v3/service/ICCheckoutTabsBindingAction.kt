/*
 * Runs the stored block on the stored binding, as its receiver, every time it is invoked.
 */
package com.instacart.client.checkout.v3.service

import androidx.viewbinding.ViewBinding

private class ICCheckoutTabsBindingAction<T : ViewBinding>(
    val binding: T,
    val block: T.() -> Unit
) : () -> Unit {
    override fun invoke() {
        block(binding)
    }
}
