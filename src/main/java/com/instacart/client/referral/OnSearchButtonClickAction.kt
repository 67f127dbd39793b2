/*
 * Search button handler. It switches the formula to the SEARCH step through its change-step relay,
 * tracks a search_contacts event with the source's referral properties, and then asks the input to
 * show the keyboard.
 */
package com.instacart.client.referral

import com.instacart.client.referral.ICReferralFormula.Input

private class OnSearchButtonClickAction(
    private val impl: ICReferralFormulaImpl,
    private val input: Input,
) : () -> Unit {

    override fun invoke() {
        impl.changeStepRelay.accept(ICReferralStep.SEARCH)
        val referralAnalyticsService = impl.referralAnalyticsService
        referralAnalyticsService.analyticsService.track(
            "referral.search_contacts",
            referralAnalyticsService.referralProperties(input.source)
        )
        // show the keyboard
        input.onKeyboardVisibility(null, true)
    }
}

/**
 * Binds this input and formula into a new search action.
 */
internal fun Input.onSearchClicked(impl: ICReferralFormulaImpl): () -> Unit = OnSearchButtonClickAction(impl, this)
