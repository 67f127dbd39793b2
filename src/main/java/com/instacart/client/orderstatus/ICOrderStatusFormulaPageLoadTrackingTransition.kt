/*
 * A transition that ignores its Boolean event and the context's state and input; it hands the
 * state and formula captured at construction to ICAuthHomeFormulaBecomeShopperLambda and
 * transitions with that result.
 */
package com.instacart.client.orderstatus

import com.instacart.client.authv4.home.ICAuthHomeFormulaBecomeShopperLambda
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICOrderStatusFormulaPageLoadTrackingTransition<Input, State>(
    private val state: ICOrderStatusFormula.State,
    private val formula: ICOrderStatusFormula
) : Transition<Input, State, Boolean> {
    override fun TransitionContext<Input, State>.toResult(event: Boolean): Transition.Result<State> {
        return transition(
            ICAuthHomeFormulaBecomeShopperLambda(
                state,
                formula
            )
        )
    }
}
