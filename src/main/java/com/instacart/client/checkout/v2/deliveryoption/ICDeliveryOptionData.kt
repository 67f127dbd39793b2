/*
 * Groups an order, its delivery info and its grouped delivery fees into one value.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.delivery.ICGroupedDeliveryFees
import com.instacart.client.api.orders.v2.ICOrder

data class ICDeliveryOptionData(
    val order: ICOrder,
    val deliveryInfo: ICDeliveryInfo,
    val groupedDeliveryFees: ICGroupedDeliveryFees
)
