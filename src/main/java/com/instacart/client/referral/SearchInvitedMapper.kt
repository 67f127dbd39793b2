/*
 * Search step counterpart of InvitedMapper: it passes each render model to the formula's
 * invitedMapper and returns the result.
 */
package com.instacart.client.referral

import com.instacart.client.referral.delegates.ICContactRenderModel

private class SearchInvitedMapper(
    private val impl: ICReferralFormulaImpl,
) : (ICContactRenderModel) -> ICContactRenderModel {

    override fun invoke(it: ICContactRenderModel): ICContactRenderModel {
        return impl.invitedMapper(it)
    }
}
