/*
 * Defers running a receiver lambda against a stored view binding until the object is invoked.
 */
package com.instacart.client.orderstatus.disclaimer

import androidx.viewbinding.ViewBinding

class ICDisclaimerBindAction<out BindingT : ViewBinding>(
    private val bindingRun: BindingT.() -> Unit,
    private val binding: BindingT
) : () -> Unit {
    override fun invoke() {
        binding.bindingRun()
    }
}
