/*
 * Effects for the browse container screen, whose only case carries a page name, a computed
 * container and an elapsed-time tracker for measuring load latency.
 */
package com.instacart.client.browse.containers

import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.performance.ICElapsedTimeTracker

sealed class ICBrowseContainerScreenEffect {
  data class TrackPageLoadLatency(
      val pageName: String,
      val container: ICComputedContainer<*>,
      val tracker: ICElapsedTimeTracker
  ) : ICBrowseContainerScreenEffect()
}
