package com.instacart.client.cart

import androidx.collection.arrayMapOf
import com.instacart.client.cart.model.ICCartTotals
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICCartDrawerAnalyticsService(
    private val analyticsService: ICContainerAnalyticsService,
    private val cartService: ICCartService
) {
  /**
   * Only item_count is reported; storeCount is computed but not included in the map.
   */
  fun createExtraParams(): Map<String, Any?> {
    val sections = cartService.currentCart().sections
    val cartTotals = ICCartTotals(
        deliveriesCount = sections.size,
        itemCount = sections.sumOf { it.itemCount }
    )

    return arrayMapOf(
        "item_count" to cartTotals.itemCount
    )
  }

  /**
   * The cart drawer was shown: a container view event carrying the cart's extra params.
   */
  fun trackVisible(containerAnalytics: ICAnalyticsBundle) {
    analyticsService.trackContainerEvent(containerAnalytics, ICContainerAnalyticsEventType.VIEW, nonNullExtraParams())
  }

  /**
   * The cart drawer was hidden: a container close event carrying the cart's extra params.
   */
  fun trackHidden(containerAnalytics: ICAnalyticsBundle) {
    analyticsService.trackContainerEvent(containerAnalytics, ICContainerAnalyticsEventType.CLOSE, nonNullExtraParams())
  }

  private fun nonNullExtraParams(): Map<String, Any> {
    return createExtraParams().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
  }
}
