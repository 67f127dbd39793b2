package com.instacart.client.authv4.getstarted.delegates

import androidx.viewbinding.ViewBinding

/**
 * Runs the given block against the held view binding.
 */
class ICNonInteractiveInputBoundAction(
    private val runBlock: ViewBinding.() -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    /**
     * Applies runBlock to the binding supplied at construction on every call.
     */
    override fun invoke() {
        runBlock.invoke(binding)
    }
}
