/*
 * Handles screen effects by passing page-load latency tracking to the formula's latency analytics,
 * with the page name, tracker and all container analytics params.
 */
package com.instacart.client.browse.containers

internal class ICBrowseContainerTrackPageLoadHandler(
  private val formula: ICBrowseContainerFormula
) : (ICBrowseContainerScreenEffect) -> Unit {

  override fun invoke(effect: ICBrowseContainerScreenEffect) {
    when (effect) {
      is ICBrowseContainerScreenEffect.TrackPageLoadLatency -> {
        formula.latencyAnalytics.trackPageLoad(
          effect.pageName,
          effect.tracker,
          effect.container.analytics.params.params.all
        )
      }
    }
  }
}
