/*
 * Runs RetailerPickupEtasQuery through the Apollo API under the caller's cache key for one batch
 * of retailer locations and a page type. It offers two result shapes: a wrapped raw response, or a
 * list of per-location service ETAs.
 */
package com.instacart.client.retailer.servicesetas.pickup

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.AvailabilityPageType
import com.instacart.client.graphql.core.type.AvailabilityRetailerLocationInput
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.client.retailer.servicesetas.RetailerPickupEtasQuery
import io.reactivex.rxjava3.core.Single

/**
 * The two methods take the batch and page type in opposite parameter order, so named arguments
 * guard against swaps. fetchPickupEtas never emits onError, because any failure becomes
 * Result.failure, while fetchEtas passes errors through.
 */
class ICPickupEtasRepo(
    private val apolloApi: ICApolloApi
) {

    // Queries pickup ETAs for one batch of retailer locations.
    fun fetchPickupEtas(
        cacheKey: String,
        pageType: AvailabilityPageType,
        retailerLocationsBatch: List<AvailabilityRetailerLocationInput>,
    ) = apolloApi.query(cacheKey, RetailerPickupEtasQuery(retailerLocationsBatch, pageType))
        .map { Result.success(it) }
        .onErrorResumeNext { Single.just(Result.failure(it)) }

    // Queries pickup ETAs for one batch of retailer locations, one service ETA per returned
    // location, paired with its retailer and location ids; a failed batch fails the Single.
    fun fetchEtas(
        cacheKey: String,
        retailerLocationsBatch: List<AvailabilityRetailerLocationInput>,
        pageType: AvailabilityPageType,
    ): Single<List<ICRetailerServiceInfo>> =
        apolloApi.query(cacheKey, RetailerPickupEtasQuery(retailerLocationsBatch, pageType))
            .map { data ->
                data.pickupEtas.map {
                    // viewSection's five fields are copied in order into ServiceEta. A location
                    // missing from pickupEtas produces no item, and an empty pickupEtas produces
                    // an empty list.
                    val viewSection = it.viewSection
                    ICRetailerServiceInfo(
                        it.retailerId,
                        it.retailerLocationId,
                        ICRetailerServiceInfo.ServiceEta(
                            viewSection.iconVariant,
                            viewSection.textColor,
                            viewSection.etaVariant,
                            viewSection.etaString,
                            viewSection.etaTemplateString
                        )
                    )
                }
            }
}
