/*
 * Builds the Single that fetches the alternate brands carousel when the stream subscribes. It
 * sends the query through the formula's Apollo repo, stored under the input's cache key, and maps
 * the response down to the featured products list.
 */
package com.instacart.client.youritems.alternatebrands

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.youritems.YourItemsAlternateBrandsQuery
import com.instacart.client.youritems.fragment.YourItemsAlternateBrandsData
import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.core.Single

internal class FeaturedProductsQuerySingle(
    private val formula: ICYourItemsAlternateBrandsFormula,
    private val builder: StreamBuilder<ICYourItemsAlternateBrandsFormula.Input, ICYourItemsAlternateBrandsFormula.State>
) : () -> Single<YourItemsAlternateBrandsData.FeaturedProductsList> {

  override fun invoke(): Single<YourItemsAlternateBrandsData.FeaturedProductsList> {
    // builder.input is read when invoke runs rather than when the object is built. So the session
    // token, page view id and filter come from the input that is current at subscription time.
    return formula.repo
        .query(
            builder.input.cacheKey,
            YourItemsAlternateBrandsQuery(
                retailerInventorySessionToken = builder.input.retailerInventorySessionToken,
                pageViewId = builder.input.pageViewId,
                yourItemsCategoryId = Input.optional(builder.input.filterId)
            )
        )
        .map(FeaturedProductsListMapper)
  }
}
