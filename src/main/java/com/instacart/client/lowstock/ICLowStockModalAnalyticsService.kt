/*
 * Holds the container analytics tracker and finds the low-stock replacement module among a
 * computed container's current modules.
 */
package com.instacart.client.lowstock

import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICLowStockModalAnalyticsService(
    internal val containerAnalyticsTracker: ICContainerAnalyticsService,
) {

  /**
   * Returns the first module whose data is an ICLowStockReplacementModule, or null when none
   * matches, including for an empty module list.
   */
  fun findLowStockModule(container: ICComputedContainer<*>): ICComputedModule<ICModule.Data>? {
    return container.currentModules.firstOrNull { it.data is ICLowStockReplacementModule }
  }
}
