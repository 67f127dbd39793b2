package com.instacart.client.checkout.v3.tiereddeliveryoptions.unavailable

import androidx.viewbinding.ViewBinding

class NoDeliveryOptionsBindHandler(
    val binding: ViewBinding
) : (ICNoDeliveryOptionsRenderModel) -> Unit {
  /**
   * Calls need no state from the model, since the singleton carries no data.
   */
  override fun invoke(renderModel: ICNoDeliveryOptionsRenderModel) {
    // The layout is static, so there is nothing to bind.
  }
}
