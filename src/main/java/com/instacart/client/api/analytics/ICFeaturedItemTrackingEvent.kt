/*
 * Models the two featured-item analytics events, click and add-to-cart, each with a fixed event
 * name and an optional properties map from the caller.
 */
package com.instacart.client.api.analytics

sealed class ICFeaturedItemTrackingEvent {
  abstract val eventName: String
  abstract val eventProperties: Map<String, Any>?

  data class ItemClicked(
      override val eventProperties: Map<String, Any>?
  ) : ICFeaturedItemTrackingEvent() {
    override val eventName: String = "click.client_click_featured_product"
  }

  data class AddToCart(
      override val eventProperties: Map<String, Any>?
  ) : ICFeaturedItemTrackingEvent() {
    override val eventName: String = "cart.client_add_featured_product"
  }
}
