/*
 * Turns a meta response into a pickup-status transition by running the triggered action it carries
 * through the formula's actionTransition, along with the current state and the input's onAction
 * callback.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class TriggeredActionTransition(
    private val formula: ICPickupStatusFormula
) : Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, ICBaseMetaResponse> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(value: ICBaseMetaResponse): Transition.Result<ICPickupStatusFormula.State> {
        // A response with no meta or no triggered action yields none(), so the state stays as it
        // is.
        val triggeredAction = value.meta?.triggeredAction ?: return none()

        return formula.actionTransition(
            context = this,
            state = state,
            onAction = input.onAction,
            action = triggeredAction
        )
    }
}
