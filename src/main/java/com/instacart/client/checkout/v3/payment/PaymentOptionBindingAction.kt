/*
 * Pairs a binding with a block, so invoking this no-argument function runs the block on that
 * binding.
 */
package com.instacart.client.checkout.v3.payment

import androidx.viewbinding.ViewBinding

class PaymentOptionBindingAction(private val block: ViewBinding.() -> Unit, private val binding: ViewBinding) : Function0<Unit> {
    override operator fun invoke() {
        invokeBlock()
    }

    private fun invokeBlock() {
        block(binding)
    }
}
