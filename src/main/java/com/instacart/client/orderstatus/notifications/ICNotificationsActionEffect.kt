package com.instacart.client.orderstatus.notifications

import com.instacart.client.logging.ICLog
import com.instacart.formula.Effects

/**
 * What a tap on a card action does: tracks the action's click event, then navigates for its
 * variant through the formula input.
 */
internal class ICNotificationsActionEffect(
    private val actionVariant: String,
    private val node: OrderDeliveryNotificationsQuery.Node,
    private val builder: ICNotificationsBuilder,
    private val input: ICNotificationsFormula.Input,
    private val actionPayload: ICNotificationsBuilder.ActionPayload
) : Effects {

    override fun execute() {
        actionPayload.tracking?.let { event ->
            builder.analytics.track(event.name, event.properties.value)
        }

        val data = node.fragments.orderDeliveryNotificationData
        val isPickup = data.serviceType.equals("pickup", ignoreCase = true)
        val isOrderChangesV4 = data.viewSection.orderChanges?.orderChangesV4Variant.equals("v4", ignoreCase = true)
        val navigation = when (actionVariant) {
            "seeOrder" -> ICNotificationsFormula.Navigation.Order(
                orderId = data.legacyOrderId,
                deliveryId = data.id,
                isPickup = isPickup,
                isMulti = data.isMulti,
                couponCodeToRedeem = ""
            )
            "reviewChanges" -> ICNotificationsFormula.Navigation.OrderChanges(
                deliveryId = data.id,
                obfuscatedDeliveryId = data.obfuscatedId,
                v4 = isOrderChangesV4
            )
            "chat" -> ICNotificationsFormula.Navigation.Chat(
                deliveryId = data.id,
                obfuscatedDeliveryId = data.obfuscatedId,
                v4 = isOrderChangesV4
            )
            "reportIssue" -> ICNotificationsFormula.Navigation.OrderIssues(orderId = data.legacyOrderId)
            "seeReceipt" -> data.receiptUrl?.let { ICNotificationsFormula.Navigation.Receipt(url = it) }
            "rateOrder" -> ICNotificationsFormula.Navigation.RateOrder(
                orderId = data.legacyOrderId,
                newFlow = data.viewSection.orderSatisfactionVariant.isNotBlank()
            )
            "signForDelivery" -> ICNotificationsFormula.Navigation.SignForDelivery(deliveryId = data.id)
            "viewRetailer" -> {
                builder.changeRetailerUseCase.fireAndForget(data.retailerId)
                null
            }
            else -> {
                ICLog.e("unhandled order card action : $actionVariant")
                null
            }
        }
        navigation?.let(input.onNavigate)
    }
}
