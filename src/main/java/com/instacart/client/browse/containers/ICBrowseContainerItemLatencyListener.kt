/*
 * Reports item-loading progress for one computed container. When its items finish loading, the
 * container is pushed onto the shared page-loaded relay.
 */
package com.instacart.client.browse.containers

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.containeritem.modules.items.core.ICItemLatencyCallback
import com.instacart.client.containers.ICComputedContainer
import com.jakewharton.rxrelay3.PublishRelay

internal class ICBrowseContainerItemLatencyListener(
  private val pageLoadedRelay: PublishRelay<ICComputedContainer<*>>,
  private val container: ICComputedContainer<ICBrowseContainerContext>,
  private val pathMetrics: ICPathMetrics
) : ICItemLatencyCallback {

  override fun onItemsLoaded() {
    pageLoadedRelay.accept(container)
  }

  /**
   * Each image load, whether it succeeded or failed, is tracked against a V3Container endpoint
   * built from this container's path.
   */
  override fun onItemImageLoaded(isSuccess: Boolean) {
    pathMetrics.trackShopItemImage(
      ICPathEndpoint.V3Container(container.params.containerKey.containerPath),
      isSuccess
    )
  }
}
