/*
 * Handles an item update by finding the item's add-to-order interaction and scheduling
 * AddToOrderAnalyticsEffects with it, leaving state unchanged. When the item has no such
 * interaction, it logs a warning and returns no transition, so neither analytics nor a request is
 * sent.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.logging.ICLog
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class AddToOrderTransition(
    private val formula: ICDidYouForgetFormula
) : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, ICDidYouForgetFormula.ItemUpdate> {
    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(event: ICDidYouForgetFormula.ItemUpdate): Transition.Result<ICDidYouForgetFormula.State> {
        val (item, quantity) = event
        // Only the first interaction whose data is ICOrderSuccessAddToOrderInteractionData is
        // used; any others are ignored.
        val interaction = item.interactions.map { it.data }.filterIsInstance<ICOrderSuccessAddToOrderInteractionData>().firstOrNull()
        return if (interaction == null) {
            ICLog.w("was expecting an add to order interaction for $item")
            none()
        } else {
            // Passing this lets the effects read the module input and state.validatedQuantities
            // from this transition's context.
            transition(
                effects = AddToOrderAnalyticsEffects(
                    formula = formula,
                    interaction = interaction,
                    quantity = quantity,
                    item = item,
                    thisEvents = this
                )
            )
        }
    }
}
