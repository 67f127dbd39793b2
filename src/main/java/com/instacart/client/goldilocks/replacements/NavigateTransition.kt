/*
 * Casts the output to a Navigation and returns a transition that keeps state unchanged. It
 * schedules NavigateEffects, which both logs and navigates using this context's input.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Navigation
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class NavigateTransition(
    private val factory: ICGoldilocksReplacementsFunctionsFactory
) : Transition<Input, State, Any?> {
    override fun TransitionContext<Input, State>.toResult(output: Any?): Transition.Result<State> {
        // Any other output type throws a ClassCastException here.
        val navigation = output as Navigation
        return transition(
            effects = NavigateEffects(factory, this, navigation)
        )
    }
}
