package com.instacart.client.quicksearch

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule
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

  /**
   * A tapped action of a quick search module, tracked through the container analytics when that is
   * the tracker this was built with.
   */
  fun trackClickAction(action: ICAction, module: ICComputedModule<*>) {
    (containerAnalyticsTracker as? ICContainerAnalyticsService)?.trackClickAction(module, action)
  }
}
