/*
 * Handles the clip response. If the payload lists an update for this item, the coupon becomes
 * applied and the new pricing is passed to input.priceUpdate.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICCouponClippingResponse
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICClipCouponResponseTransition : Transition<ICClipCouponFormula.Input, ICClipCouponFormula.State, ICCouponClippingResponse?> {
    override fun TransitionContext<ICClipCouponFormula.Input, ICClipCouponFormula.State>.toResult(payload: ICCouponClippingResponse?): Transition.Result<ICClipCouponFormula.State> {
        // A null payload, null itemUpdates or no entry matching input.id all reach the else
        // branch, which only returns actionState to Idle.
        val itemPriceUpdate = payload?.itemUpdates?.find { it.itemIdV3 == input.id }
        return when {
            itemPriceUpdate != null -> transition(
                ICClipCouponFormula.State(applied = true, actionState = ICClipCouponFormula.ActionState.Idle),
                {
                    input.priceUpdate(itemPriceUpdate.pricing)
                }
            )
            else -> transition(state.copy(actionState = ICClipCouponFormula.ActionState.Idle))
        }
    }
}
