package com.instacart.client.storefront.collections

import com.instacart.client.collectionhub.CollectionProductsQuery
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

/**
 * Loads the first page of a collection hub collection for the current location, with retry from
 * the base formula.
 */
class ICCollectionHubCollectionProductsFormula(
    val collectionHubRepo: ICCollectionHubRepo
) : ICRetryEventFormula<ICCollectionHubCollectionProductsFormula.Input>() {
    data class Input(
        val collectionId: String,
        val retailerId: String,
        val cacheKey: String,
        val postalCode: String,
        val first: Int
    )

    data class Output(
        val collection: CollectionProductsQuery.Collection,
        val itemIds: List<String>,
        val sideloadedItems: List<ItemData>?,
        val adsFeaturedProductData: List<ICAdsFeaturedProductData>
    )

    /**
     * Location must be fetched first because the store type and zone id come from it; either may
     * be null when the location is null.
     */
    override fun operation(input: Input): Single<Output> {
        /**
         * The same cacheKey scopes both the location request and the items request.
         */
        return collectionHubRepo.fetchCurrentLocation(input.cacheKey)
            .flatMap { location ->
                collectionHubRepo.fetchCollectionItems(
                    cacheKey = input.cacheKey,
                    collectionId = input.collectionId,
                    storeType = location?.storeType,
                    zoneId = location?.zoneId,
                    postalCode = input.postalCode,
                    retailerId = input.retailerId,
                    first = input.first,
                    facets = null,
                    sectionToken = "initial"
                )
            }
            .map { data ->
                Output(
                    collection = data.collection!!,
                    itemIds = data.collection!!.itemPage.itemCollectionItemEdge.map { edge -> edge.cursor },
                    sideloadedItems = data.collection!!.itemPage.itemCollectionItemEdge.map { edge -> edge.node.itemCollectionNode.fragments.itemData },
                    adsFeaturedProductData = emptyList()
                )
            }
    }
}
