/*
 * Wraps the input's copy callback so that each copy also shows a link-copied toast and tracks an
 * invite sent through the copy channel.
 */
package com.instacart.client.referral

import com.instacart.client.starmarket.R

internal fun ICReferralFormula.Input.copyToClipboardAndTrack(
    impl: ICReferralFormulaImpl,
): (String) -> Unit {
    return { content ->
        this@copyToClipboardAndTrack.onCopyToClipboard.invoke(content)
        with(impl) {
            toastManager.showToast(context.getString(R.string.ic__referral_text_link_copied))
            referralAnalyticsService.trackInviteSent(this@copyToClipboardAndTrack.source, "copy")
        }
    }
}
