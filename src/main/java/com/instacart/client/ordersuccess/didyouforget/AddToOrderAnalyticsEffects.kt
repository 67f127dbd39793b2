/*
 * Records an analytics event for a quantity change on a suggested item, then forwards the change
 * as an ItemRequest to that item's request relay. The event name depends on the new quantity and
 * on whether state already holds a validated quantity for the item. The tracking params merge the
 * interaction's params with the module data's params.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.items.ICItemQuantity
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import java.math.BigDecimal

class AddToOrderAnalyticsEffects(
    private val formula: ICDidYouForgetFormula,
    private val interaction: ICOrderSuccessAddToOrderInteractionData,
    private val quantity: ICItemQuantity,
    private val item: ICV3Item,
    private val thisEvents: TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>
) : Effects {
    /**
     * Example: a nonzero quantity with no validated entry gives add_item, and a zero quantity
     * gives remove_item whatever the state holds. A nonzero quantity for an item that already has
     * a validated entry gives change_quantity.
     */
    override fun execute() {
        // Matching quantity.value with compareTo on BigDecimal ignores scale, so 0.0 is
        // treated as ZERO here.
        val action = if (quantity.value.compareTo(BigDecimal.ZERO) != 0 && thisEvents.state.validatedQuantities[item] == null) {
            "add_item"
        } else if (quantity.value.compareTo(BigDecimal.ZERO) == 0) {
            "remove_item"
        } else {
            "change_quantity"
        }
        // The same action string is passed as both toolbarEventName and toolbarEvent.
        formula.analytics.containerAnalyticsTracker.trackCustomEvent(
            module = thisEvents.input,
            toolbarEventName = action,
            toolbarEvent = action,
            trackingParams = ICTrackingParamMerger(interaction.trackingParams)
                .merge(thisEvents.input.data.trackingParams)
                .params
        )

        // The relay map is keyed by item id and filled by DidYouForgetLceEffects; when no relay
        // exists for this id, the safe call skips the request.
        val sendRequestRelay = formula.sendRequestsRelays.get(item.id)
        sendRequestRelay?.accept(ICDidYouForgetFormula.ItemRequest(item, interaction, quantity))
    }
}
