/*
 * Applies each new browse container state: it first publishes the state to the shared store, then
 * syncs path metrics with it.
 */
package com.instacart.client.browse.containers

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.formula.legacy.SharedStateStore

internal class ICBrowseContainerStateMetricsUpdater(
  private val stateStore: SharedStateStore<ICBrowseContainerState>,
  private val pathMetrics: ICPathMetrics
) : (ICBrowseContainerState) -> Unit {

  override fun invoke(state: ICBrowseContainerState) {
    stateStore.stateRelay.accept(state)

    // A missing event, params or key sets the endpoint to null rather than keeping the earlier
    // one.
    pathMetrics.endpoint = state.containerEvent?.currentParams?.containerKey?.containerPath?.let { ICPathEndpoint.V3Container(it) }
    // Without a logged-in configuration, isEnabled keeps its previous value.
    state.containerEvent?.currentContext?.loggedInConfiguration?.let {
      pathMetrics.isEnabled = it.isItemImageLoadTrackingEnabled()
    }
  }
}
