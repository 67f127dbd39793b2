package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding

/**
 * Runs the given block with the provided binding.
 */
class RunWithBindingAction(
    private val thisRun: ViewBinding.() -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        runWithBinding()
    }

    /**
     * Applies the block as a receiver of the stored binding.
     */
    fun runWithBinding() {
        thisRun.invoke(binding)
    }
}
