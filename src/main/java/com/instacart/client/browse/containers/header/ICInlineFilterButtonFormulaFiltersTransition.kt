/*
 * Transition applied to every filter set emitted from the container events, storing it as the
 * button's state with no side effect.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.modules.filters.ICSearchFiltersCombined
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICInlineFilterButtonFormulaFiltersTransition :
    Transition<ICInlineFilterButtonFormula.Input, ICInlineFilterButtonFormula.State, ICSearchFiltersCombined> {
    override fun TransitionContext<ICInlineFilterButtonFormula.Input, ICInlineFilterButtonFormula.State>.toResult(
        output: ICSearchFiltersCombined
    ): Transition.Result<ICInlineFilterButtonFormula.State> {
        // State holds only this field, so the new state is just the emitted filter set.
        return transition(state.copy(
            searchFiltersCombined = output
        ))
    }
}
