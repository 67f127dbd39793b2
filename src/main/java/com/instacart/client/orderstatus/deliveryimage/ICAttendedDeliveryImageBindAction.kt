package com.instacart.client.orderstatus.deliveryimage

import androidx.viewbinding.ViewBinding

class ICAttendedDeliveryImageBindAction(
  private val binding: ViewBinding
) : ((ICAttendedDeliveryImageRenderModel) -> Unit) {
  override fun invoke(model: ICAttendedDeliveryImageRenderModel) {
    // The render model carries no data, so there is nothing to bind.
  }
}
