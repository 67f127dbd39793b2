/*
 * Loads the products of one collection through a single Apollo query and reshapes the response
 * into an Output. Input carries the query arguments plus a cache key, which is passed to
 * apolloApi.query beside the request rather than inside it. operation takes the response's
 * collectionProducts fragment and turns it into three things: the whole collection, a flat list of
 * its item data, and a wrapped list of its featured-product ad data. Input and Output compare and
 * hash by every field, so two instances built from equal values are equal.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.storefront.CollectionProductsQuery
import com.instacart.client.storefront.fragment.CollectionProducts
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICProductCollectionFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICProductCollectionFormula.Input, ICProductCollectionFormula.Output>() {
    class Input(
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val slug: String,
        val pageViewId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            // All four fields are non-null strings, so each check is a plain value comparison with
            // no null case to handle.
            if (cacheKey != other.cacheKey) return false
            if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
            if (slug != other.slug) return false
            if (pageViewId != other.pageViewId) return false

            return true
        }

        /**
         * Folds the same four fields that equals checks, using the 31 multiplier, so equal inputs
         * always share a hash; no null guard is needed because every field is non-null.
         */
        override fun hashCode(): Int {
            var result = cacheKey.hashCode()
            result = 31 * result + retailerInventorySessionToken.hashCode()
            result = 31 * result + slug.hashCode()
            result = 31 * result + pageViewId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Input(" +
                "cacheKey=$cacheKey, " +
                "retailerInventorySessionToken=$retailerInventorySessionToken, " +
                "slug=$slug, " +
                "pageViewId=$pageViewId)"
        }
    }

    class Output(
        val collection: CollectionProducts,
        val sideloadedItems: List<ItemData>,
        val adsFeaturedProductData: List<ICAdsFeaturedProductData>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Output) return false

            if (collection != other.collection) return false
            if (sideloadedItems != other.sideloadedItems) return false
            if (adsFeaturedProductData != other.adsFeaturedProductData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = collection.hashCode()
            result = 31 * result + sideloadedItems.hashCode()
            result = 31 * result + adsFeaturedProductData.hashCode()
            return result
        }

        override fun toString(): String {
            return "Output(" +
                "collection=$collection, " +
                "sideloadedItems=$sideloadedItems, " +
                "adsFeaturedProductData=$adsFeaturedProductData)"
        }
    }

    /**
     * Only the session token, slug and page view id go into the request, and cacheKey is handed to
     * query on its own. A failure from query passes through map untouched and reaches the
     * subscriber as an error.
     */
    override fun operation(input: Input): Single<Output> {
        val request = CollectionProductsQuery(
            input.retailerInventorySessionToken,
            input.slug,
            input.pageViewId
        )

        return apolloApi.query(
            input.cacheKey,
            request
        )
        .map { data ->
            val collectionProducts = data.collectionProducts.fragments.collectionProducts
            Output(
                collection = collectionProducts,
                sideloadedItems = collectionProducts.items.map { it.fragments.itemData },
                adsFeaturedProductData = collectionProducts.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) }
            )
        }
    }
}
