package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import coil.request.Disposable

/**
 * One slot shared by every tier row; each new image request overwrites it.
 */
object ICTieredServiceOptionAdapterDelegate {
  @JvmField
  var imageRequestDisposable: Disposable? = null
}
