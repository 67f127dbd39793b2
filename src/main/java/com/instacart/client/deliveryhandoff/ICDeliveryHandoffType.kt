/*
 * Defines the two handoff kinds, each with a default request path that holds an {orderDeliveryId}
 * placeholder.
 */
package com.instacart.client.deliveryhandoff

sealed class ICDeliveryHandoffType {
    abstract val path: String

    data class Contactless(
        override val path: String = "next_gen/contactless_delivery_verification?order_delivery_id={orderDeliveryId}"
    ) : ICDeliveryHandoffType()

    data class CertifiedDelivery(
        override val path: String = "next_gen/certified_delivery_verification?order_delivery_id={orderDeliveryId}"
    ) : ICDeliveryHandoffType()
}
