/*
 * Carries the formula's current data event, starting at Loading, to the screen.
 */
package com.instacart.client.referral.invited

import com.instacart.client.api.referral.ICAlreadyInvitedData
import com.pelvora.lce.UCT

data class ICAlreadyInvitedRenderModel(
    val contentEvent: UCT<ICAlreadyInvitedData>
)
