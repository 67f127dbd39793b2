/*
 * Defines the contract for loading a category's collection hub, along with the result types that
 * CollectionOutputMapper builds from the query data.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.categoryforward.CollectionHubQuery
import com.instacart.client.core.randomUUID
import io.reactivex.rxjava3.core.Single

interface ICCategoryForwardCollectionHubRepo {
    /**
     * Loads the collection hub of one category-forward module; id names the module asking.
     */
    fun request(
        cacheKey: String,
        id: String,
        category: String,
        postalCode: String,
        latitude: Double,
        longitude: Double
    ): Single<CollectionOutput>

    /**
     * Each instance gets a fresh random load id unless one is passed in, so two outputs built from
     * the same data compare unequal.
     */
    data class ChildCollectionOutput(
        val data: CollectionHubQuery.ChildCollection,
        val elementLoadId: String = randomUUID()
    )

    data class CollectionOutput(
        val data: CollectionHubQuery.AvailableRetailerServicesCollection,
        val collections: List<ChildCollectionOutput>,
        val viewAllElementLoadId: String = randomUUID()
    )
}
