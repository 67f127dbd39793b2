/*
 * Effects object that either logs that a return reason was saved without a valid item or calls the
 * country selector input's countrySelectorTapped callback.
 */
package com.instacart.client.returns.v3

import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorFormula
import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICReturnsFormulaV3ReturnReasonsRenderModelEffects : Effects {
    // Selects which of the bundled effects runs.
    val kind: Int
    val context: TransitionContext<*, *>

    /**
     * kind is not checked: 0 selects the logging branch, which the reason selection transition
     * uses, and every other value selects the callback branch.
     */
    constructor(context: TransitionContext<*, *>, kind: Int) {
        this.kind = kind
        this.context = context
    }

    override fun execute() {
        when (this.kind) {
            0 -> {
                ICLog.e("Attempted to save return reason with out valid return item")
                this.context.none()
            }
            else -> (this.context.input as ICAuthCountrySelectorFormula.Input).countrySelectorTapped.invoke()
        }
    }
}
