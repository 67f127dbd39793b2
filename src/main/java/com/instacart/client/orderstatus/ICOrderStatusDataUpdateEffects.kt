/*
 * Runs the follow-up work after each delivery query update. It sends orders this screen does not
 * handle back to the V2 order status, and it signals the formula when the feedback section allows
 * the satisfaction popup.
 */
package com.instacart.client.orderstatus

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects

internal class ICOrderStatusDataUpdateEffects(
    private val lastUpdatedData: DeliveryQuery.Data?,
    private val input: ICOrderStatusFormula.Input,
    private val formula: ICOrderStatusFormula
) : Effects {
    override fun execute() {
        // With no data or no multi flag, the order counts as not multi, so a null snapshot never
        // triggers a redirect.
        val isMulti = lastUpdatedData?.orderDelivery?.isMulti ?: false
        val isPickup = lastUpdatedData?.orderDelivery?.serviceType == "pickup"
        // Pickup orders and multi orders without a delivery id are sent back to the V2 order status
        if (isPickup || (isMulti && input.deliveryId.isEmpty())) {
            ICLog.e(IllegalArgumentException(), "Order Status V4 should not display order with isPickup $isPickup, isMulti $isMulti && deliveryId ${input.deliveryId}")
            input.onNavigate(ICOrderStatusFlow.Navigation.RedirectToOrderStatusV2(input.orderId))
        }
        val supportedVersion = lastUpdatedData?.orderFeedback?.viewSection?.orderStatusPopupVariant
        // Only the exact string "true" sends the event; null or any other value does nothing.
        if (supportedVersion == "true") {
            formula.visibilityForOrderSatisfactionAllowedEvents.accept(Unit)
        }
    }
}
