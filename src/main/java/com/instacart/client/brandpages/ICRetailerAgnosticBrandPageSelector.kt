package com.instacart.client.brandpages

import io.reactivex.rxjava3.functions.Function

/**
 * Picks the retailer agnostic brand page from the cross retailer query.
 */
object ICRetailerAgnosticBrandPageSelector :
  Function<CrossRetailerBrandPageQuery.Data, CrossRetailerBrandPageQuery.RetailerAgnosticBrandPage> {

  override fun apply(data: CrossRetailerBrandPageQuery.Data): CrossRetailerBrandPageQuery.RetailerAgnosticBrandPage {
    return data.retailerAgnosticBrandPage
  }
}
