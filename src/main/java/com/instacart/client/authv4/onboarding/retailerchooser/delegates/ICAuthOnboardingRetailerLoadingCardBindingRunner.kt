package com.instacart.client.authv4.onboarding.retailerchooser.delegates

import androidx.viewbinding.ViewBinding

/**
 * Runs [runBlock] against the captured [binding] when invoked.
 */
internal class ICAuthOnboardingRetailerLoadingCardBindingRunner<Binding : ViewBinding>(
    private val runBlock: (Binding) -> Unit,
    private val binding: Binding
) : (() -> Unit) {
    /**
     * Each invocation runs the block again on the same captured binding.
     */
    override fun invoke() = runBlock(binding)
}
