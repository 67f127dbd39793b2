package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class FoldClickTransition(
    private val factory: ICGoldilocksReplacementsFunctionsFactory
) : Transition<Input, State, Any?> {
    override fun TransitionContext<Input, State>.toResult(output: Any?): Transition.Result<State> {
        // The cast fails fast if the event is bound to a non-Unit output.
        output as Unit
        // Sets foldExpanded to true and never back to false, so repeated clicks leave state unchanged
        // but still log again.
        return transition(
            state = state.copy(foldExpanded = true),
            effects = FoldClickEffects(factory, this)
        )
    }
}
