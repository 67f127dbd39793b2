/*
 * Maps each picked ICReplacementChoice to a result that leaves state untouched and carries
 * ClosePickedReplacementEffects, so closing sub-pages is a side effect rather than a state change.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ClosePickedReplacementTransition :
    Transition<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, ICReplacementChoice> {
    override fun TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>.toResult(event: ICReplacementChoice): Transition.Result<ICGoldilocksReplacementsFormula.State> {
        val choice = event
        // Passing only effects to transition keeps the current state as it is.
        return transition(effects = ClosePickedReplacementEffects(this, choice))
    }
}
