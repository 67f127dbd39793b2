/*
 * Builds campaign page info by joining the brand page given at construction with the item ids
 * returned by the items query, so it can be passed to map on that query's Single.
 */
package com.instacart.client.brandpages

import com.instacart.client.brandpages.campaign.ICBrandCampaignPageInfo
import io.reactivex.rxjava3.functions.Function

class ICBrandCampaignPageInfoMapper(
  val page: BrandPageQuery.BrandPage,
) : Function<BrandPageItemsQuery.Data, ICBrandCampaignPageInfo> {

  override fun apply(data: BrandPageItemsQuery.Data): ICBrandCampaignPageInfo {
    val viewSection = page.viewSection
    // Null tracking values are dropped first so the rest can be unwrapped with !!, for example
    // {a=1, b=null} becomes {a=1}.
    return ICBrandCampaignPageInfo(
      viewSection.titleString,
      viewSection.legalDisclaimerString,
      viewSection.banner,
      data.brandPageItems.itemIds,
      viewSection.trackingProperties.value.filterValues { it != null }.mapValues { it.value!! },
    )
  }
}
