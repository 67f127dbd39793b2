/*
 * Adapts an ICAction event into a pickup-status transition by handing the transition context, its
 * current state, the input's onAction callback and the action to the formula's actionTransition,
 * whose result is returned unchanged.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICAction
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ActionTransition(
    private val formula: ICPickupStatusFormula
) : Transition<ICPickupStatusFormula.Input, ICPickupStatusFormula.State, ICAction> {
    override fun TransitionContext<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>.toResult(value: ICAction): Transition.Result<ICPickupStatusFormula.State> {
        return formula.actionTransition(
            context = this,
            state = state,
            onAction = input.onAction,
            action = value
        )
    }
}
