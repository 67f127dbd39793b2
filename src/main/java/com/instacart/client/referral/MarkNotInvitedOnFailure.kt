package com.instacart.client.referral

import com.instacart.client.referral.delegates.ICContactRenderModel
import com.instacart.client.starmarket.R

internal class MarkNotInvitedOnFailure(
    private val impl: ICReferralFormulaImpl,
    private val contact: ICContactRenderModel,
) : () -> Unit {

    /**
     * Reverses the optimistic invited mark so the row can be invited again.
     */
    override fun invoke() {
        // On failure, mark the contact as not invited and show an error toast
        impl.markAsNotInvited(contact)
        impl.toastManager.showToast(impl.context.getString(R.string.ic__referral_sms_failure))
    }
}
