package com.instacart.client.ui.disclaimer.ids

import androidx.viewbinding.ViewBinding

// Runs the given binding block against the stored view binding.
class ICDisclaimerRenderModelIdsBindAction(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    /**
     * Each call reruns the block against the same binding.
     */
    override operator fun invoke() {
        thisRun(binding)
    }
}
