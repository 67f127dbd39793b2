/*
 * Handles a radio tap by storing the tapped country as the user's selection.
 */
package com.instacart.client.country.select.state

import com.instacart.client.api.country.ICCountry
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICSelectCountryRadioTransition(
    private val state: ICSelectCountryFormula.State,
    private val country: ICCountry
) : Transition<ICSelectCountryFormula.Input, ICSelectCountryFormula.State, Boolean> {
    override fun TransitionContext<ICSelectCountryFormula.Input, ICSelectCountryFormula.State>.toResult(
        event: Boolean
    ): Transition.Result<ICSelectCountryFormula.State> {
        // Copies the state captured when the row was built. The Boolean event is ignored, so
        // tapping an already checked radio stores the same country again.
        return transition(state.copy(userSelection = country))
    }
}
