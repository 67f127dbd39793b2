/*
 * Logs a view_more_replacements event for the delivery in the transition input when the fold is
 * clicked. The payload is built by the analytics object's trackingData helper.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class FoldClickEffects(
    private val factory: ICGoldilocksReplacementsFunctionsFactory,
    private val context: TransitionContext<Input, State>
) : Effects {
    override fun execute() {
        factory.analytics.apply {
            track(trackingData("view_more_replacements", context.input.deliveryId))
        }
    }
}
