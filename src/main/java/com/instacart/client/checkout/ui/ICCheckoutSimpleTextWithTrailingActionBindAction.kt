/*
 * Runs the stored block with the stored binding as its receiver when invoked.
 */
package com.instacart.client.checkout.ui

import androidx.viewbinding.ViewBinding

class ICCheckoutSimpleTextWithTrailingActionBindAction(
    val block: ViewBinding.() -> Unit,
    val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        binding.block()
    }
}
