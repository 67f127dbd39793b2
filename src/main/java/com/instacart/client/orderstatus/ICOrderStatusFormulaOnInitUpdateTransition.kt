/*
 * A generic transition that ignores state and input and only emits the effect telling path metrics
 * the view appeared, leaving state unchanged.
 */
package com.instacart.client.orderstatus

import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICOrderStatusFormulaOnInitUpdateTransition<Input, State>(
    private val pathMetrics: ICTimeToInteractiveFormula.Output
) : Transition<Input, State, Unit> {
    override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
        return transition(ICOrderStatusFormulaOnInitUpdateEffects(pathMetrics))
    }
}
