/*
 * Wraps the formula's invitedMapper as a standalone function object, passing each render model to
 * it and returning its result.
 */
package com.instacart.client.referral

import com.instacart.client.referral.delegates.ICContactRenderModel

private class InvitedMapper(
    private val impl: ICReferralFormulaImpl,
) : (ICContactRenderModel) -> ICContactRenderModel {

    override fun invoke(it: ICContactRenderModel): ICContactRenderModel {
        return impl.invitedMapper(it)
    }
}
