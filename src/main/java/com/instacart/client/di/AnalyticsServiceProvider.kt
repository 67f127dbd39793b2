/*
 * Exposes the app component's analytics service as a function value, and every invoke delegates
 * straight to analyticsService() with no caching here.
 */
package com.instacart.client.di

import com.instacart.client.api.analytics.ICAnalyticsService

internal class AnalyticsServiceProvider(
  private val component: ICAppComponent
) : () -> ICAnalyticsService {
  override fun invoke(): ICAnalyticsService {
    return component.analyticsService()
  }
}
