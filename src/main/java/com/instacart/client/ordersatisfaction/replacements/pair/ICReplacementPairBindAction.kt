package com.instacart.client.ordersatisfaction.replacements.pair

import androidx.viewbinding.ViewBinding

// Runs the bind block against the held view binding.
internal class ICReplacementPairBindAction(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    /**
     * Each call reruns the block against the same binding, so it may run many times.
     */
    override fun invoke() {
        block(binding)
    }
}
