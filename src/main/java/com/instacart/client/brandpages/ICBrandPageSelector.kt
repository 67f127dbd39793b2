package com.instacart.client.brandpages

import io.reactivex.rxjava3.functions.Function

/**
 * Picks the brand page from the query data.
 */
object ICBrandPageSelector : Function<BrandPageQuery.Data, BrandPageQuery.BrandPage> {

  override fun apply(data: BrandPageQuery.Data): BrandPageQuery.BrandPage {
    return data.brandPage
  }
}
