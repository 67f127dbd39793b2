/*
 * Logs one analytics event for a clicked replacement choice. The kind of choice picks the event
 * name. The payload holds the delivery id from the transition input, a fixed high_risk source type
 * and, when present, the order item id.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.client.goldilocks.replacements.events.ChoiceClick
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ChoiceClickEffects(
    private val factory: ICGoldilocksReplacementsFunctionsFactory,
    private val click: ChoiceClick,
    private val context: TransitionContext<Input, State>,
) : Effects {
    override fun execute() {
        factory.analytics.apply {
            // There is no else branch, so each new ItemPolicy kind needs an event name here; a
            // Refund, for example, is tracked as store.reject_replacement.
            val chosen = when (click.choice) {
                is ItemPolicy.Item -> "select_replacement"
                is ItemPolicy.Refund -> "reject_replacement"
                is ItemPolicy.ShopperChoice -> "select_replacement_shopper_choice"
            }

            val itemId = click.replacedItemId.orderItemId
            val data = mutableMapOf(
                "replacement_view_id" to context.input.deliveryId,
                "source_type" to "high_risk"
            )
            // A null id leaves the key out rather than sending a null value.
            if (itemId != null) {
                data["item_card_impression_id"] = itemId
            }

            analytics.track("store.$chosen", data)
        }
    }
}
