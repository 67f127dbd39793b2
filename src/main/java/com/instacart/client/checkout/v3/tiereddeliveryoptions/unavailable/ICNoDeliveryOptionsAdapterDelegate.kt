package com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The row shown when no delivery option is available.
 */
object ICNoDeliveryOptionsAdapterDelegate {
  fun Delegate(): ICItemDelegate<ICNoDeliveryOptionsRenderModel> {
    val builder = ICAdapterDelegate.builder(ICNoDeliveryOptionsRenderModel::class.java)
    builder.differ = NoDeliveryOptionsDiffer()
    return builder.build(NoDeliveryOptionsViewFactory())
  }
}
