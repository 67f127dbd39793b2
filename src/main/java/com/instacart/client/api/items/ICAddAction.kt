/*
 * Pairs an item's add action with per-delivery disabled states, and picks the add-to-order modal
 * message for one delivery.
 */
package com.instacart.client.api.items

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.orders.v2.ICOrderDeliveryMessage

data class ICAddAction(
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("disabled_states") private val disabledStates: List<DisabledState> = emptyList()
) {
    fun disabledStateMessage(deliveryId: String): ICOrderDeliveryMessage? {
        // The first state matching the delivery wins; the result is null if no state matches or
        // none of its messages has that placement.
        return disabledStates.firstOrNull { it.deliveryId == deliveryId }
            ?.messages
            ?.firstOrNull { it.placement == "add_to_order_modal" }
    }

    data class DisabledState(
        @JsonProperty("order_delivery_id") val deliveryId: String = "",
        @JsonProperty("messages") val messages: List<ICOrderDeliveryMessage> = emptyList()
    )
}
