/*
 * Wraps a container analytics service and exposes it, adding no behavior.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICPickReplacementAnalyticsService(
  val containerAnalyticsTracker: ICContainerAnalyticsService
)
