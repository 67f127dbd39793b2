/*
 * Settings click handler: it first calls the input's open-settings callback, then tracks a
 * view_update_settings event carrying the referral properties for the input's source.
 */
package com.instacart.client.referral

import com.instacart.client.referral.ICReferralFormula.Input

private class OnOpenSettingsAction(
    private val impl: ICReferralFormulaImpl,
    private val input: Input
) : () -> Unit {

    override fun invoke() {
        input.onOpenSettings()
        val referralAnalyticsService = impl.referralAnalyticsService
        referralAnalyticsService.analyticsService.track(
            "referral.view_update_settings",
            referralAnalyticsService.referralProperties(input.source)
        )
    }
}
