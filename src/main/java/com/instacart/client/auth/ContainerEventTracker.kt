/*
 * Forwards a container analytics event to the formula's container analytics service, attaching the
 * container's own analytics data and every tracking parameter currently held by the dynamic data
 * store.
 */
package com.instacart.client.auth

import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType

internal class ContainerEventTracker(
  private val formula: ICAuthFormula
) : (ICComputedContainer<*>, ICContainerAnalyticsEventType) -> Unit {
  override fun invoke(container: ICComputedContainer<*>, event: ICContainerAnalyticsEventType) {
    formula.analyticsService.containerAnalyticsService.trackContainerEvent(
      container.analytics,
      event,
      formula.dynamicDataStore.trackingParams.all
    )
  }
}
