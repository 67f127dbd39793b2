/*
 * Second step of ICBrandPagesRepo.getPage: it takes the loaded brand page, queries the items of
 * its item grid block and maps the result to ICBrandCampaignPageInfo. The session token, page view
 * id and cache key are fixed when the fetcher is built.
 */
package com.instacart.client.brandpages

import com.instacart.client.brandpages.campaign.ICBrandCampaignPageInfo
import com.instacart.client.graphql.core.type.AdsBrandPageInputsVersionedId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICBrandPageItemsFetcher(
  val retailerInventorySessionToken: String,
  val pageViewId: String,
  val repo: ICBrandPagesRepo,
  val cacheKey: String,
) : Function<BrandPageQuery.BrandPage, Single<ICBrandCampaignPageInfo>> {

  override fun apply(page: BrandPageQuery.BrandPage): Single<ICBrandCampaignPageInfo> {
    val itemGridBlockIdentifier = page.itemGridBlockIdentifier
    val query = BrandPageItemsQuery(
      AdsBrandPageInputsVersionedId(itemGridBlockIdentifier.id, itemGridBlockIdentifier.version),
      retailerInventorySessionToken,
      pageViewId,
    )
    // The page goes to the mapper so its view section can be combined with the fetched item ids,
    // and the query runs under the same cache key as the page query.
    return repo.apollo.query(cacheKey, query).map(ICBrandCampaignPageInfoMapper(page))
  }
}
