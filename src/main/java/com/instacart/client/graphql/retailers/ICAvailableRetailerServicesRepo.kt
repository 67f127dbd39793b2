/*
 * Queries, through the injected ICApolloApi, the retailer services offered at a postal code and
 * the retailers with active carts. fetch and activeCarts wrap Single queries in ICLceUtils helpers
 * to give Observable streams of UCE values. fetch delegates to fetchSingle, so both paths share
 * its validation and mapping.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICAvailableRetailerServicesRepo(
    val apolloApi: ICApolloApi
) {
    fun fetch(
        cacheKey: String,
        postalCode: String,
        retailerIds: List<String>? = null,
        pickupOnly: Boolean = false,
        serviceAreaType: String? = null,
        categoryFilters: List<String> = emptyList()
    ): Observable<UCE<List<ICRetailerServices>, ICRetryableException>> {
        return ICLceUtils.retryableLoading {
            fetchSingle(
                cacheKey = cacheKey,
                postalCode = postalCode,
                retailerIds = retailerIds,
                pickupOnly = pickupOnly,
                serviceAreaType = serviceAreaType,
                categoryFilters = categoryFilters
            )
        }
    }

    fun activeCarts(cacheKey: String): Observable<UCE<List<ActiveCartRetailersQuery.ActiveCartRetailer>, ICRetryableException>> {
        return ICLceUtils.loading {
            apolloApi.query(cacheKey, ActiveCartRetailersQuery())
                .map(ActiveCartRetailersQuery.Data::activeCartRetailers)
        }
    }

    fun fetchSingle(
        cacheKey: String,
        postalCode: String,
        retailerIds: List<String>? = null,
        pickupOnly: Boolean = false,
        serviceAreaType: String? = null,
        categoryFilters: List<String> = emptyList()
    ): Single<List<ICRetailerServices>> {
        // A blank code such as "  " returns an error Single instead of throwing, so subscribers
        // see the failure and no query is sent.
        if (postalCode.isBlank()) {
            return Single.error(IllegalArgumentException("Invalid postal code: ${postalCode}"))
        }
        // Input.optional leaves a null retailerIds or serviceAreaType out of the query.
        // categoryFilters defaults to an empty list, which is not null, so it is always sent.
        val query = AvailableRetailerServicesQuery(
            postalCode,
            Input.optional(retailerIds),
            pickupOnly,
            Input.optional(serviceAreaType),
            Input.optional(categoryFilters)
        )
        // Each item of availableRetailerServices is wrapped in an ICRetailerServices, keeping the
        // server's order.
        return apolloApi.query(cacheKey, query)
            .map { data -> data.availableRetailerServices.map { ICRetailerServices(it) } }
    }
}
