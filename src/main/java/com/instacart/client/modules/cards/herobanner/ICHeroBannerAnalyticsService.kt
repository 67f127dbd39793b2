/*
 * Sends hero banner analytics events with one fixed parameter map. The map merges the module's
 * analytics params with the banner's tracking params once, at construction.
 */
package com.instacart.client.modules.cards.herobanner

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.cards.ICHeroBannerData
import com.instacart.client.containers.ICComputedModule

class ICHeroBannerAnalyticsService constructor(
    private val analyticsService: ICAnalyticsInterface,
    module: ICComputedModule<ICHeroBannerData>
) {
  private val allParams = module.analytics.params
      .merge(module.data.trackingParams)
      .params
      .all

  fun track(eventName: String) {
    analyticsService.track(eventName, allParams)
  }
}
