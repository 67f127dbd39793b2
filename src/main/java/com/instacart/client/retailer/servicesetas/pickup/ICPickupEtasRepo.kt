package com.instacart.client.retailer.servicesetas.pickup

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.AvailabilityPageType
import com.instacart.client.retailer.servicesetas.RetailerPickupEtasQuery
import io.reactivex.rxjava3.core.Single

/**
 * Query errors never reach subscribers as an error signal; each call emits one Result, so one
 * failed batch can be handled without ending a combined stream.
 */
class ICPickupEtasRepo(
    private val apolloApi: ICApolloApi
) {

    // Queries pickup ETAs for one batch of retailer locations.
    fun fetchPickupEtas(
        cacheKey: String,
        pageType: AvailabilityPageType,
        retailerLocationsBatch: List<String>,
    ) = apolloApi.query(cacheKey, RetailerPickupEtasQuery(retailerLocationsBatch, pageType))
        .map { Result.success(it) }
        .onErrorResumeNext { Single.just(Result.failure(it)) }
}
