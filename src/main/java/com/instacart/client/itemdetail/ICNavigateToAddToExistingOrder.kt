/*
 * Holds what is needed to open the add-to-existing-order flow: the target order and delivery, the
 * item, its deal route, the chosen quantity and an optional disabled-state message.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.orders.v2.ICOrderDeliveryMessage
import com.instacart.client.items.ICItemQuantity

data class ICNavigateToAddToExistingOrder(
    val orderId: String,
    val deliveryId: String,
    val item: ICV3Item,
    val dealRoute: ICDealRoute,
    val quantity: ICItemQuantity,
    val disabledStateMessage: ICOrderDeliveryMessage?
)
