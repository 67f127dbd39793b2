/*
 * Holds what an add-to-order flow needs: a path, optional order id, delivery id and two feature
 * flags.
 */
package com.instacart.client.orderstatus

data class ICOrderAddToOrderPayload(
    val path: String,
    val orderId: String?,
    val orderDeliveryId: String,
    val isAddToOrderSearchV4StorefrontEnabled: Boolean,
    val isAddToOrderSearchV4ExploreEnabled: Boolean
)
