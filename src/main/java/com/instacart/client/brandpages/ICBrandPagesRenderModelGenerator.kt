/*
 * Holds what the brand pages screen needs to build rows and respond when a retailer is picked: a
 * store row factory, a fixed list of placeholder items, and a handler that switches retailer and
 * then opens the campaign.
 */
package com.instacart.client.brandpages

import com.instacart.client.brandpages.campaign.ICBrandCampaignKey
import com.instacart.client.loggedin.ICChangeRetailerUseCase
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.retailers.ui.ICStoreRowFactory

class ICBrandPagesRenderModelGenerator(
  internal val storeRowFactory: ICStoreRowFactory,
  private val changeRetailerUseCase: ICChangeRetailerUseCase,
) {

  /**
   * Five placeholder entries, all the same Skeleton object, for the item preview while real items
   * load.
   */
  internal val skeletonItems = mutableListOf<ICOrderItemsPreviewRenderModel.Item.Skeleton>().apply {
    for (i in 0 until 5) {
      add(ICOrderItemsPreviewRenderModel.Item.Skeleton)
    }
  }

  // Switches to the selected retailer and opens the brand campaign page.
  internal fun retailerSelected(retailerId: String, input: ICBrandPagesFormula.Input) {
    // The retailer change is started before navigation is requested, without showing a splash
    // screen.
    changeRetailerUseCase.fireAndForget(retailerId, showSplash = false)
    input.navigateToBrandCampaign(ICBrandCampaignKey("ICBrandCampaignKey", input.campaignSlug, ""))
  }
}
