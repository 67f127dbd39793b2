/*
 * Runs CollectionHubQuery through the Apollo API under the given cache key and converts each
 * response with CollectionOutputMapper, casting its untyped result back to CollectionOutput.
 */
package com.instacart.client.categoryforward.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.categoryforward.CollectionHubQuery
import com.instacart.client.graphql.core.type.UsersCoordinatesInput
import io.reactivex.rxjava3.core.Single

class ICCategoryForwardCollectionHubRepoImpl(val apolloApi: ICApolloApi) : ICCategoryForwardCollectionHubRepo {

    override fun request(
        cacheKey: String,
        id: String,
        category: String,
        postalCode: String,
        latitude: Double,
        longitude: Double
    ): Single<ICCategoryForwardCollectionHubRepo.CollectionOutput> {
        // Latitude and longitude are sent together as one UsersCoordinatesInput. A response of any
        // other type fails inside map with a ClassCastException, which the Single emits as an
        // error.
        return apolloApi.query(
            cacheKey,
            CollectionHubQuery(
                category = category,
                postalCode = postalCode,
                coordinates = UsersCoordinatesInput(latitude = latitude, longitude = longitude)
            )
        ).map { CollectionOutputMapper.apply(it) as ICCategoryForwardCollectionHubRepo.CollectionOutput }
    }
}
