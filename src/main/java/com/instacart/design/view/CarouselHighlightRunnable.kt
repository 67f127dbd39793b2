/*
 * When run, passes the stored index to the carousel render model's highlighted-retailer change
 * callback.
 */
package com.instacart.design.view

import com.instacart.client.pickupv4.stores.ICPickupV4CarouselRenderModel

internal class CarouselHighlightRunnable(
    private val model: ICPickupV4CarouselRenderModel,
    private val index: Int
) : Runnable {
  override fun run() {
    model.onHighlightedRetailerChange.invoke(index)
  }
}
