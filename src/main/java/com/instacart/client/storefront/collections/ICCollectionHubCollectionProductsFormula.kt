/*
 * Loads a collection's products in two dependent requests. The first fetches the current location
 * under the cache key. The second fetches the collection's products using that location's
 * coordinates, along with the retailer, the postal code and the page size. The products are then
 * reshaped into Output, with each item's data taken from its fragments and an empty ad list.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.collectionhub.CollectionProductsQuery
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICCollectionHubCollectionProductsFormula(
    val collectionHubRepo: ICCollectionHubRepo
) : ICRetryEventFormula<ICCollectionHubCollectionProductsFormula.Input, ICCollectionHubCollectionProductsFormula.Output>() {
    data class Input(
        val collectionId: String,
        val retailerId: String,
        val cacheKey: String,
        val postalCode: String,
        val first: Int
    )

    /**
     * Although sideloadedItems is nullable, this formula always fills it with a list, which may be
     * empty; adsFeaturedProductData is always empty here.
     */
    data class Output(
        val collection: CollectionProductsQuery.Collection,
        val itemIds: List<String>,
        val sideloadedItems: List<ItemData>?,
        val adsFeaturedProductData: List<ICAdsFeaturedProductData>
    )

    /**
     * Location must be fetched first because the products query needs its coordinates.
     */
    override fun operation(input: Input): Single<Output> {
        /**
         * If the location fetch fails, the Single ends with that error and no products request is
         * made. An IllegalStateException thrown by checkNotNull inside flatMap also reaches
         * subscribers as an error.
         */
        return collectionHubRepo.fetchCurrentLocation(input.cacheKey)
            .flatMap { location ->
                // Products are fetched for the current location; without coordinates this fails
                // rather than fetching products without a location.
                val coordinates: Coordinates = checkNotNull(location.currentLocation?.coordinates?.fragments?.coordinates)
                // The collection id is sent both as the collection id and as the hub category. The
                // slug and product limit are left null, and no filters are applied.
                collectionHubRepo.fetchCollectionProducts(
                    ICCollectionHubRepo.CollectionProductsQueryParams(
                        cacheKey = input.cacheKey,
                        retailerId = input.retailerId,
                        postalCode = input.postalCode,
                        coordinates = coordinates,
                        collectionId = input.collectionId,
                        collectionSlug = null,
                        collectionHubCategory = input.collectionId,
                        first = input.first,
                        productLimit = null,
                        filters = emptyList()
                    )
                )
            }
            .map { products ->
                Output(
                    collection = products.collection,
                    itemIds = products.itemIds,
                    sideloadedItems = products.items.map { item -> item.fragments.itemData },
                    adsFeaturedProductData = emptyList()
                )
            }
    }
}
