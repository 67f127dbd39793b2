/*
 * Sends a view_replacements analytics event built from the input's deliveryId each time
 * ViewedTransition produces it.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ViewedEffects(
    private val formula: ICGoldilocksReplacementsFormula,
    private val context: TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>
) : Effects {
    override fun execute() {
        formula.analytics.track(formula.analytics.trackingData("view_replacements", context.input.deliveryId))
    }
}
