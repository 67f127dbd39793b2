/*
 * Fetches the general featured-products list and turns it into a single element, without any
 * collection. operation runs FeaturedProductsListQuery through the Apollo wrapper under the given
 * cache key. It then maps contentManagementFeaturedProductsList through the same converter that
 * the collection variant uses.
 */
package com.instacart.client.storefront.featuredproducts

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.storefront.FeaturedProductsListQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.collections.ICFeaturedProductOutput
import com.instacart.client.storefront.collections.asFeaturedProductOutputElement
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICFeaturedProductsFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICFeaturedProductsFormula.Input, ICElement<ICFeaturedProductOutput>>() {

    override fun operation(input: ICFeaturedProductsFormula.Input): Single<ICElement<ICFeaturedProductOutput>> {
        // The query takes two String arguments by position, page view id first. A swapped order
        // would still compile, and the wrong values would be sent.
        return apolloApi.query(
            cacheKey = input.cacheKey,
            query = FeaturedProductsListQuery(
                input.pageViewId,
                input.retailerInventorySessionToken
            )
        ).map {
            // The featured products become one tracked element.
            it.contentManagementFeaturedProductsList.fragments.featuredProducts.asFeaturedProductOutputElement()
        }
    }

    /**
     * This matches the collection Input minus collectionSlug; cacheKey is used only for caching.
     */
    data class Input(
        val cacheKey: String,
        val pageViewId: String,
        val retailerInventorySessionToken: String,
    )
}
