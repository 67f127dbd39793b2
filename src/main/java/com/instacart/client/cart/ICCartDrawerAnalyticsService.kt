package com.instacart.client.cart

import androidx.collection.arrayMapOf
import com.instacart.client.cart.model.ICCartTotals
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
}
