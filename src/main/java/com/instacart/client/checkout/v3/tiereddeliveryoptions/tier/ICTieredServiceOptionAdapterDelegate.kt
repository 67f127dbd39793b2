/*
 * Builds the list delegate for tier rows from ICTierDiffer and ICTierViewFactory, and holds a
 * process-wide slot that ICTierBinder overwrites with its latest image request.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import coil.request.Disposable
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

object ICTieredServiceOptionAdapterDelegate {
  @JvmField
  var imageRequestDisposable: Disposable? = null

  fun Delegate(): ICItemDelegate<ICTierRenderModel> {
    val builder = ICAdapterDelegate.builder(ICTierRenderModel::class.java)
    builder.differ = ICTierDiffer()
    return builder.build(ICTierViewFactory())
  }
}
