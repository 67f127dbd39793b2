/*
 * Maps an order into validation info for adding an item, as an RxJava Function: it flags whether
 * any item is alcoholic and takes the unattended alcohol prompt of the delivery whose id matches
 * deliveryId.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICUnattendedAlcoholPrompt
import io.reactivex.rxjava3.functions.Function

class ICAddItemToOrderValidationMap(
    val deliveryId: String
) : Function<ICOrder, ICAddItemToOrderValidationInfo> {
    override fun apply(order: ICOrder): ICAddItemToOrderValidationInfo {
        val delivery: ICOrderDelivery? = order.orderDeliveries.firstOrNull { it.id == deliveryId }
        return ICAddItemToOrderValidationInfo(
            orderContainsAlcohol = order.orderItems.any { it.item.isAlcoholic },
            unattendedAlcoholPrompt = delivery?.unattendedDeliveryAlcoholPrompt ?: ICUnattendedAlcoholPrompt.EMPTY
        )
    }
}
