/*
 * Runs as a side effect that passes the current query to the input's disable-reformulation
 * callback.
 */
package com.instacart.client.search

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICSearchDisableReformulationEffect(
    private val context: TransitionContext<ICSearchFormula.Input, ICSearchFormula.State>
) : Effects {

    override fun execute() {
        context.input.onDisableReformulation.invoke(context.input.query)
    }
}
