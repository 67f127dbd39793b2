/*
 * Fetches pickup ETAs for a list of retailer locations as a retryable formula operation and emits
 * them as one flattened list of service info.
 */
package com.instacart.client.retailer.servicesetas.pickup

import com.instacart.client.graphql.core.type.AvailabilityPageType
import com.instacart.client.graphql.core.type.AvailabilityRetailerLocationInput
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICPickupEtasQueryFormula(
    private val pickupEtasRepo: ICPickupEtasRepo,
) : ICRetryEventFormula<ICPickupEtasQueryFormula.Input, List<ICRetailerServiceInfo>>() {
    data class Input(
        val cacheKey: String?,
        val retailerLocations: List<AvailabilityRetailerLocationInput>
    )

    override fun operation(input: Input): Single<List<ICRetailerServiceInfo>> {
        /**
         * Without a cache key nothing is fetched and an empty list is emitted.
         */
        if (input.cacheKey == null) return Single.just(emptyList())
        // Locations are queried in batches of 100 and the results joined into one list.
        return Observable.fromIterable(input.retailerLocations)
            .buffer(100)
            .flatMapSingle { batch ->
                pickupEtasRepo.fetchEtas(
                    input.cacheKey,
                    batch,
                    AvailabilityPageType.PICKUP
                )
            }
            .flatMapIterable { it }
            .toList()
    }
}
