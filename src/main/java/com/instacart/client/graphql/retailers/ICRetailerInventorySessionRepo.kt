/*
 * Fetches a retailer inventory session token with one GraphQL query through ICApolloApi. fetch
 * wraps fetchSingle in ICLceUtils.loading to give an Observable of UCE states, while fetchSingle
 * returns the bare Single.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICRetailerInventorySessionRepo(
    val apolloApi: ICApolloApi
) {
    fun fetch(
        cacheKey: String,
        coordinates: CoordinatesInput = CoordinatesInput(0.0, 0.0),
        postalCode: String,
        pickupRetailerLocationId: Input<String> = Input.absent(),
        retailerId: String,
        serviceType: Service
    ): Observable<UCE<String, ICRetryableException>> {
        return ICLceUtils.loading {
            fetchSingle(cacheKey, coordinates, postalCode, pickupRetailerLocationId, retailerId, serviceType)
        }
    }

    fun fetchSingle(
        cacheKey: String,
        coordinates: CoordinatesInput = CoordinatesInput(0.0, 0.0),
        postalCode: String,
        pickupRetailerLocationId: Input<String> = Input.absent(),
        retailerId: String,
        serviceType: Service
    ): Single<String> {
        // Omitted arguments still shape the query: coordinates default to CoordinatesInput(0.0,
        // 0.0), and pickupRetailerLocationId defaults to Input.absent(), which leaves that field
        // out of the request.
        val query = RetailerInventorySessionTokenQuery(
            coordinates, postalCode, pickupRetailerLocationId, retailerId, serviceType
        )
        // The response is reduced to the token string, which is what both fetch and fetchSingle
        // emit.
        return apolloApi
            .query(cacheKey, query)
            .map { it.getRetailerInventorySession.token }
    }
}
