/*
 * Fetches the featured products of one storefront collection and turns them into a single element
 * for the page. operation runs StorefrontCollectionFeaturedProductsQuery through the Apollo
 * wrapper under the caller's cache key, then maps the response's featured-products fragment with
 * the shared converter. ICRetryEventFormula is the base type that declares operation.
 */
package com.instacart.client.storefront.featuredproducts

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.storefront.StorefrontCollectionFeaturedProductsQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.storefront.collections.ICFeaturedProductOutput
import com.instacart.client.storefront.collections.asFeaturedProductOutputElement
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICFeaturedProductsCollectionFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICFeaturedProductsCollectionFormula.Input, ICElement<ICFeaturedProductOutput>>() {

    /**
     * The query takes its three String variables by position: token, then page view id, then slug.
     * A swapped order would still compile.
     */
    override fun operation(input: ICFeaturedProductsCollectionFormula.Input): Single<ICElement<ICFeaturedProductOutput>> {
        return apolloApi.query(
            cacheKey = input.cacheKey,
            query = StorefrontCollectionFeaturedProductsQuery(
                input.retailerInventorySessionToken,
                input.pageViewId,
                input.collectionSlug
            ),
        ).map {
            // The converter reads storerootCollectionFeaturedProductsList through plain, non-null
            // member access.
            it.storerootCollectionFeaturedProductsList.fragments.featuredProducts.asFeaturedProductOutputElement()
        }
    }

    /**
     * Only cacheKey stays outside the query variables; it keys the Apollo cache.
     */
    data class Input(
        val cacheKey: String,
        val pageViewId: String,
        val retailerInventorySessionToken: String,
        val collectionSlug: String,
    )
}
