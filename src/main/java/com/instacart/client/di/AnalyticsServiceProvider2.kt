/*
 * Performs the same lookup as AnalyticsServiceProvider, so each invoke returns whatever the held
 * component's analyticsService() returns.
 */
package com.instacart.client.di

import com.instacart.client.api.analytics.ICAnalyticsService

// Analytics reference
internal class AnalyticsServiceProvider2(private val component: ICAppComponent) : () -> ICAnalyticsService {
  override fun invoke(): ICAnalyticsService {
    return component.analyticsService()
  }
}
