package com.instacart.client.quicksearch

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICQuickSearchAnalytics {
  /**
   * Typed Any? so either constructor's tracker type fits; callers must check the type before use.
   */
  val containerAnalyticsTracker: Any?

  constructor(containerAnalyticsTracker: ICAnalyticsInterface?) {
    this.containerAnalyticsTracker = containerAnalyticsTracker
  }

  constructor(containerAnalyticsTracker: ICContainerAnalyticsService?) {
    this.containerAnalyticsTracker = containerAnalyticsTracker
  }
}
