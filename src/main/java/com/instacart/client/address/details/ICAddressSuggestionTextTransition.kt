/*
 * Stores each new suggestion text in the formula state and marks the suggestions as shown.
 */
package com.instacart.client.address.details

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICAddressSuggestionTextTransition(
    private val autoSuggestionState: ICAddressDetailsFormula.AutoSuggestionState,
    private val state: ICAddressDetailsFormula.State
) : Transition<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State, String> {
    override fun TransitionContext<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State>.toResult(
        payload: String
    ): Transition.Result<ICAddressDetailsFormula.State> {
        // shown is set on every text change, so typing always shows the suggestions.
        val autoSuggestionState = autoSuggestionState.copy(text = payload, shown = true)
        // Builds on the state captured when this transition was created and replaces only
        // autoSuggestionState. For example, the payload "12 Ma" yields text "12 Ma" with shown
        // true.
        return transition(this@ICAddressSuggestionTextTransition.state.copy(autoSuggestionState = autoSuggestionState))
    }

}
