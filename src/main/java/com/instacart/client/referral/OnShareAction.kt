/*
 * Share handler. It builds a share event from the sharing options title and clipboard URL, records
 * an invite sent with method "share" for the input's source, and then hands the event to the
 * input's onShare callback.
 */
package com.instacart.client.referral

import com.instacart.client.referral.ICReferralFormula.Input
import com.instacart.client.referral.ICReferralFormula.SharingProperties

private class OnShareAction(
    private val sharingProps: SharingProperties,
    private val impl: ICReferralFormulaImpl,
    private val input: Input,
) : () -> Unit {

    override fun invoke() {
        val event = ICReferralShareEvent(
            sharingProps.sharingOptionsTitle,
            sharingProps.clipboardUrl,
        )
        impl.referralAnalyticsService.trackInviteSent(
            input.source,
            "share"
        )
        input.onShare(event)
    }
}

/**
 * Binds the given sharing properties and formula to this input; each call of the result builds a
 * fresh event.
 */
internal fun Input.onMoreSharingOptionsClicked(impl: ICReferralFormulaImpl, sharingProps: SharingProperties): () -> Unit =
    OnShareAction(sharingProps, impl, this)
