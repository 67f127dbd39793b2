/*
 * Permission request handler: it tracks a requested_access event with the source's referral
 * properties, then asks the input to request contacts permission.
 */
package com.instacart.client.referral

import com.instacart.client.referral.ICReferralFormula.Input

private class OnRequestContactsPermissionAction(
    private val impl: ICReferralFormulaImpl,
    private val input: Input,
) : () -> Unit {

    override fun invoke() {
        val referralAnalyticsService = impl.referralAnalyticsService
        referralAnalyticsService.analyticsService.track(
            "referral.requested_access",
            referralAnalyticsService.referralProperties(input.source)
        )
        // The request runs only after the event has been tracked.
        input.onRequestContactsPermission()
    }
}

/**
 * Returns the permission request action bound to this input and formula.
 */
internal fun Input.refreshOfferOn(impl: ICReferralFormulaImpl): () -> Unit = OnRequestContactsPermissionAction(impl, this)
