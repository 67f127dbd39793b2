/*
 * The outcomes a finished checkout can record: two path-based results, and an order whose pickup
 * and multi flags may be unknown.
 */
package com.instacart.client.checkout.v3

sealed class ICCheckoutFinishedEvent {
    data class OrderSuccess(val path: String) : ICCheckoutFinishedEvent()
    data class OnboardingPickup(val path: String) : ICCheckoutFinishedEvent()
    data class Order(val orderId: String, val isPickup: Boolean?, val isMulti: Boolean?) : ICCheckoutFinishedEvent()
}
