/*
 * Sent-invites handler: it opens the invited view through the input, then tracks view_sent_invites
 * with the referral properties for the input's source.
 */
package com.instacart.client.referral

import com.instacart.client.referral.ICReferralFormula.Input

private class OnShowInvitedAction(
    private val input: Input,
    private val impl: ICReferralFormulaImpl,
) : () -> Unit {

    override fun invoke() {
        input.onShowInvited()
        val referralAnalyticsService = impl.referralAnalyticsService
        referralAnalyticsService.analyticsService.track(
            "referral.view_sent_invites",
            referralAnalyticsService.referralProperties(input.source)
        )
    }
}

/**
 * Binds this input and formula into the sent-invites action; this constructor takes the input
 * first.
 */
internal fun Input.onShowInvitedClicked(impl: ICReferralFormulaImpl): () -> Unit = OnShowInvitedAction(this, impl)
