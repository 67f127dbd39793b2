/*
 * Fetches a brand campaign page through the repo. The base formula calls operation with an Input,
 * and operation turns it into a single getPage request that passes each Input field by name.
 */
package com.instacart.client.brandpages.campaign

import com.instacart.client.brandpages.ICBrandPagesRepo
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICBrandCampaignPageInfoFormula(
  private val repo: ICBrandPagesRepo
) : ICRetryEventFormula<ICBrandCampaignPageInfoFormula.Input, ICBrandCampaignPageInfo>() {
  data class Input(
    val cacheKey: String,
    val pageViewId: String,
    val retailerInventorySessionToken: String,
    val campaignSlug: String,
    val interactionId: String,
  )

  /**
   * Returns the repo's Single as it is and adds no mapping or error handling of its own.
   */
  override fun operation(
    input: Input
  ): Single<ICBrandCampaignPageInfo> {
    return repo.getPage(
      cacheKey = input.cacheKey,
      retailerInventorySessionToken = input.retailerInventorySessionToken,
      campaignSlug = input.campaignSlug,
      pageViewId = input.pageViewId,
      interactionId = input.interactionId
    )
  }
}
