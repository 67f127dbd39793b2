/*
 * Pairs a group cart's render model with the user's personal cart id.
 */
package com.instacart.client.groupcart

import com.instacart.client.groupcart.model.ICGroupCartDetailsRenderModel

data class ICGroupCartDetailsData(
  val groupCart: ICGroupCartDetailsRenderModel,
  val personalCartId: String,
)
