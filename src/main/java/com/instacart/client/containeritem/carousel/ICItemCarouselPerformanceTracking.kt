/*
 * Holds carousel timing state: a clock reading elapsed realtime since boot, start times keyed by
 * string and a set of keys, both insertion-ordered, plus the injected analytics service and
 * sampler.
 */
package com.instacart.client.containeritem.carousel

import android.os.SystemClock
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.performance.ICPerformanceTrackingSampler

class ICItemCarouselPerformanceTracking(
  val analyticsService: ICAnalyticsInterface,
  val sampler: ICPerformanceTrackingSampler
) {
  val elapsedTimeProvider = SystemClock::elapsedRealtime
  val startTimeMap = LinkedHashMap<String, Long>()
  val tracked = LinkedHashSet<String>()
}
