/*
 * Loads the retailer-level brand page data through the ICRetryEventFormula base, whose operation
 * turns each Input into one repository request that yields a Single of screen info.
 */
package com.instacart.client.brandpages

import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICBrandPagesRetailerInfoFormula(
    private val repo: ICBrandPagesRepo
) : ICRetryEventFormula<ICBrandPagesRetailerInfoFormula.Input, ICBrandPagesRetailerScreenInfo>() {

  data class Input(
      val cacheKey: String,
      val pageViewId: String,
      val zoneId: String,
      val postalCode: String,
      val campaignSlug: String
  )

  override fun operation(input: Input): Single<ICBrandPagesRetailerScreenInfo> {
    /**
     * Named arguments keep the five String fields from being swapped, since they share one type.
     */
    return repo.productsForInput(
        cacheKey = input.cacheKey,
        pageViewId = input.pageViewId,
        zoneId = input.zoneId,
        postalCode = input.postalCode,
        campaignSlug = input.campaignSlug
    )
  }
}
