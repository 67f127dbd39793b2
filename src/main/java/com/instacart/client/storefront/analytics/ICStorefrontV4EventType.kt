/*
 * Maps each storefront analytics event kind to the name it is sent under.
 */
package com.instacart.client.storefront.analytics

enum class ICStorefrontV4EventType(val eventName: String) {
  PAGE("page.view"),
  LOAD("storefront.load"),
  DISPLAY("storefront.display"),
  ENGAGEMENT("storefront.engagement");
}
