/*
 * Maps a Boolean event into state by copying it into showCancelButton, so true shows the cancel
 * button and false hides it; copy keeps every other field.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object EvaluateFunctions10Transition : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, Boolean> {

    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(event: Boolean): Transition.Result<ICOrderStatusFormula.State> {
        return transition(state.copy(showCancelButton = event))
    }
}
