/*
 * Turns a Unit event into a transition that runs only while state.favoritismChanged is set, and
 * does nothing otherwise.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.Input
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICCrossRetailerSearchFavoritismTransition(private val formula: ICCrossRetailerSearchFormula) : Transition<Input, State, Unit> {
    override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> = when {
        // The effect built from the formula alone tells the formula's recipeEventBus that
        // favoritism changed.
        state.favoritismChanged -> transition(ICCrossRetailerSearchFavoritismEffect(formula))
        else -> none()
    }
}
