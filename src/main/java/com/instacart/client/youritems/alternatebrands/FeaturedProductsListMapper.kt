/*
 * Pulls the featured products list out of the raw alternate brands query response by going through
 * the carousel's data fragment. FeaturedProductsQuerySingle maps every successful query result
 * through it.
 */
package com.instacart.client.youritems.alternatebrands

import com.instacart.client.youritems.YourItemsAlternateBrandsQuery
import com.instacart.client.youritems.fragment.YourItemsAlternateBrandsData
import io.reactivex.rxjava3.functions.Function

internal object FeaturedProductsListMapper : Function<YourItemsAlternateBrandsQuery.Data, YourItemsAlternateBrandsData.FeaturedProductsList> {
  override fun apply(
      response: YourItemsAlternateBrandsQuery.Data
  ): YourItemsAlternateBrandsData.FeaturedProductsList {
    return response.yourItemsAlternateBrandsCarousel.fragments.yourItemsAlternateBrandsData.featuredProductsList
  }
}
