package com.instacart.client.brandpages

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.brandpages.campaign.ICBrandCampaignPageInfo
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import io.reactivex.rxjava3.core.Single

/**
 * Holds the Apollo client and the retailer services repo that the brand page fetchers reach
 * through.
 */
class ICBrandPagesRepo(val apollo: ICApolloApi, val servicesRepo: ICAvailableRetailerServicesRepo) {

  /**
   * Loads the retailer agnostic brand page for the campaign, then the retailers that serve the
   * postal code and the brand's products at each of them.
   */
  fun productsForInput(
      cacheKey: String,
      pageViewId: String,
      zoneId: String,
      postalCode: String,
      campaignSlug: String
  ): Single<ICBrandPagesRetailerScreenInfo> {
    return apollo.query(cacheKey, CrossRetailerBrandPageQuery(slug = campaignSlug, pageViewId = pageViewId))
        .map(ICRetailerAgnosticBrandPageSelector)
        .flatMap(ICCrossRetailerServicesFetcher(this, cacheKey, postalCode, zoneId))
  }

  /**
   * Loads the brand campaign page for the retailer's inventory, then the item ids of its item
   * grid.
   */
  fun getPage(
      cacheKey: String,
      retailerInventorySessionToken: String,
      campaignSlug: String,
      pageViewId: String,
      interactionId: String
  ): Single<ICBrandCampaignPageInfo> {
    val query = BrandPageQuery(
        slug = campaignSlug,
        retailerInventorySessionToken = retailerInventorySessionToken,
        pageViewId = pageViewId,
        interactionId = Input.optional(interactionId.takeIf { it.isNotEmpty() })
    )
    return apollo.query(cacheKey, query)
        .map(ICBrandPageSelector)
        .flatMap(ICBrandPageItemsFetcher(retailerInventorySessionToken, pageViewId, this, cacheKey))
  }
}
