/*
 * Handles the apply tap by setting actionState to Run, which shows loading and starts the clip
 * request while keeping applied unchanged.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICClipCouponRunTransition : Transition<ICClipCouponFormula.Input, ICClipCouponFormula.State, Unit> {
    override fun TransitionContext<ICClipCouponFormula.Input, ICClipCouponFormula.State>.toResult(payload: Unit): Transition.Result<ICClipCouponFormula.State> {
        return transition(state.copy(actionState = ICClipCouponFormula.ActionState.Run))
    }
}
