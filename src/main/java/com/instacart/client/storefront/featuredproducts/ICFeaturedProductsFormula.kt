package com.instacart.client.storefront.featuredproducts

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.storefront.FeaturedProductsListQuery
import com.instacart.client.storefront.collections.asFeaturedProductOutputElement
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

/**
 * Runs the featured-products list query for the whole storefront, with no collection slug.
 */
class ICFeaturedProductsFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICFeaturedProductsFormula.Input, Output<List<Storefront.FeaturedProductElementFields>?>>() {

    override fun operation(input: ICFeaturedProductsFormula.Input): Single<Output<List<Storefront.FeaturedProductElementFields>?>> {
        // The caller's cacheKey decides cache sharing, so different page views or sessions need
        // distinct keys.
        return apolloApi.query(
            cacheKey = input.cacheKey,
            query = FeaturedProductsListQuery(
                input.pageViewId,
                input.retailerInventorySessionToken
            )
        ).map {
            // A null output list is passed through unchanged, not turned into an empty list.
            it.contentManagementFeaturedProductsList.fragments.featuredProducts.asFeaturedProductOutputElement()
        }
    }

    data class Input(
        val cacheKey: String,
        val pageViewId: String,
        val retailerInventorySessionToken: String,
    )
}
