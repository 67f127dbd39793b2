/*
 * On a Boolean event, copies the state with cancelOrderUuid set to an empty string; the event
 * value is never read, so true and false do the same thing.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object EvaluateFunctions11Transition : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Boolean> {

    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(event: Boolean): Transition.Result<ICOrderStatusFormula.State> {
        return transition(state.copy(cancelOrderUuid = ""))
    }
}
