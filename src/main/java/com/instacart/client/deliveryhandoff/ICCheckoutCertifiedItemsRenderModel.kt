package com.instacart.client.deliveryhandoff

import com.instacart.client.api.images.ICImageModel

/**
 * The item images of a certified delivery, shown in its checkout step.
 */
data class ICCheckoutCertifiedItemsRenderModel(
  val id: String,
  val productImages: List<ICImageModel>
)
