/*
 * Sets hasShown to true and returns ViewedEffects for each Unit event. A later event tracks again
 * even when hasShown is already true.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ViewedTransition(
    private val formula: ICGoldilocksReplacementsFormula
) : Transition<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, Unit> {
    override fun TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>.toResult(event: Unit): Transition.Result<ICGoldilocksReplacementsFormula.State> {
        return transition(
            state = state.copy(hasShown = true),
            effects = ViewedEffects(formula, this)
        )
    }
}
