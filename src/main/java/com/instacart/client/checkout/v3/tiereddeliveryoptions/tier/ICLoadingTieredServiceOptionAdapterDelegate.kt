package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The placeholder row shown while the delivery tiers load.
 */
internal object ICLoadingTieredServiceOptionAdapterDelegate {
  fun Delegate(): ICItemDelegate<ICLoadingTierRenderModel> {
    val builder = ICAdapterDelegate.builder(ICLoadingTierRenderModel::class.java)
    builder.differ = ICLoadingTierDiffer()
    return builder.build(ICLoadingTierViewFactory())
  }
}
