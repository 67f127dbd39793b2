/*
 * Puts the current auto-suggestion text into the form as the first street line and returns that
 * new state together with an effect that tracks a manual-entry click.
 */
package com.instacart.client.address.details

import com.instacart.client.address.management.ICAddressDetails
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICAddressDetailsApplySuggestionTransition(
    private val autoSuggestionState: ICAddressDetailsFormula.AutoSuggestionState,
    private val formula: ICAddressDetailsFormula,
) : Transition<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State, Unit> {
    override fun TransitionContext<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State>.toResult(
        payload: Unit
    ): Transition.Result<ICAddressDetailsFormula.State> {
        // Only streetAddress1 is passed, so every other field of the details keeps its constructor
        // default.
        val details = ICAddressDetails(streetAddress1 = autoSuggestionState.text)
        // The effect is handed to transition with the state, so it runs after the state update.
        val updatedState = formula.applyFormState(state, details)
        return transition(
            updatedState,
            ICAddressDetailsManualEntryEffect(formula)
        )
    }

}
