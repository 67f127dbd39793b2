/*
 * Runs after the formula's save callback. Here country is the input's current country, and the
 * selection is read from the transition context's state.
 */
package com.instacart.client.country.select.state

import com.instacart.client.api.country.ICCountry
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

// Saves the user's choice when it differs from the current country, otherwise just exits.
class ICSelectCountryEffect(
    private val context: TransitionContext<ICSelectCountryFormula.Input, ICSelectCountryFormula.State>,
    private val country: ICCountry,
) : Effects {

    override fun execute() {
        val currentState = context.state
        val userSelection = currentState.userSelection
        when {
            // No radio was tapped, so nothing changed.
            userSelection == null -> {
                context.input.onExit()
            }
            // The pick differs from the current country, so it is passed on to be saved.
            userSelection != country -> {
                context.input.onSaveCountrySelected(userSelection)
            }
            else -> {
                context.input.onExit()
            }
        }
    }
}
