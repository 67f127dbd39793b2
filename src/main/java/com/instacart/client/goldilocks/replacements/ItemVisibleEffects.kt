/*
 * Logs a store.view_replacements event when an item becomes visible. It sends the item id, the
 * delivery id from the transition input and a fixed high_risk source type.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.client.goldilocks.replacements.events.ICItemVisibleEvent
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ItemVisibleEffects(
    private val factory: ICGoldilocksReplacementsFunctionsFactory,
    private val context: TransitionContext<Input, State>,
    private val event: ICItemVisibleEvent
) : Effects {
    override fun execute() {
        factory.analytics.apply {
            // Here replacement_view_id carries the event's item id and parent carries the delivery
            // id, while ChoiceClickEffects puts the delivery id under replacement_view_id.
            val info = mapOf(
                "replacement_view_id" to event.itemId,
                "parent" to context.input.deliveryId,
                "source_type" to "high_risk"
            )

            analytics.track(
                "store.view_replacements",
                info
            )
        }
    }
}
