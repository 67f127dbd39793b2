/*
 * Turns a collection hub query response into a CollectionOutput by wrapping each child collection;
 * if the collection or its child list is null, the result holds an empty list.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.categoryforward.CollectionHubQuery
import io.reactivex.rxjava3.functions.Function

object CollectionOutputMapper : Function<Any, Any> {
    override fun apply(response: Any): Any {
        // Throws ClassCastException unless the response is CollectionHubQuery.Data.
        val data = (response as CollectionHubQuery.Data).availableRetailerServicesCollection
        val collection = data.collectionHub.collection
        val childCollections =  collection?.childCollections
            ?.map {
                ICCategoryForwardCollectionHubRepo.ChildCollectionOutput(data = it)
            } ?: emptyList()

        return ICCategoryForwardCollectionHubRepo.CollectionOutput(
            data = data,
            collections = childCollections
        )
    }
}
