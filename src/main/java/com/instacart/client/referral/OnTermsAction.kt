/*
 * Terms handler: it tracks a view_terms event with the source's referral properties, then opens
 * the offer's terms URL through the input.
 */
package com.instacart.client.referral

import com.instacart.client.api.referral.ICReferralOffer
import com.instacart.client.referral.ICReferralFormula.Input

private class OnTermsAction(
    private val impl: ICReferralFormulaImpl,
    private val input: Input,
    private val offer: ICReferralOffer
) : () -> Unit {

    override fun invoke() {
        val referralAnalyticsService = impl.referralAnalyticsService
        referralAnalyticsService.analyticsService.track(
            "referral.view_terms",
            referralAnalyticsService.referralProperties(input.source)
        )
        input.onTerms(offer.termsUrl)
    }
}

/**
 * Builds the terms action for the given offer. The offer's terms URL is read only when the action
 * runs.
 */
internal fun Input.onShareClicked(impl: ICReferralFormulaImpl, offer: ICReferralOffer): () -> Unit = OnTermsAction(impl, this, offer)
