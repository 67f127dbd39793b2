/*
 * Holds what the campaign screen draws: the list content state, the centered top image and the
 * cart badge.
 */
package com.instacart.client.brandpages.campaign

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.design.atoms.Image
import com.pelvora.lce.UCT

data class ICBrandCampaignRenderModel(
  val contentEvent: UCT<List<Any>>,
  val topImage: Image,
  val cartBadge: ICCartBadgeRenderModel,
)
