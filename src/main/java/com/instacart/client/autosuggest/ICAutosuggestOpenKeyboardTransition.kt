/*
 * Handles a keyboard tick without changing state. It only schedules an effect that fires the relay
 * of the state captured at construction, not the transition's current state.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAutosuggestOpenKeyboardTransition(
    private val state: ICAutosuggestFormula.State
) : Transition<ICAutosuggestFormula.Input, ICAutosuggestFormula.State, Long> {

    override fun TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>.toResult(
        event: Long
    ): Transition.Result<ICAutosuggestFormula.State> {
        return transition(ICAutosuggestOpenKeyboardEffects(state))
    }
}
