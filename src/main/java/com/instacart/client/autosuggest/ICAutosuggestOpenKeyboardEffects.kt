/*
 * Effect that signals the given state's keyboard relay once when it runs.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.Effects

class ICAutosuggestOpenKeyboardEffects(
    private val state: ICAutosuggestFormula.State
) : Effects {

    override fun execute() {
        state.openKeyboardEventRelay.accept(Unit)
    }
}
