/*
 * Loads pickup retailers near a coordinate pair and wraps each retailer and location with
 * generated load ids. The whole Input serves as the formula key, while operation sends only the
 * coordinates to the query and maps the response into Output.
 */
package com.instacart.client.pickupv4.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.pickupv4.AvailablePickupRetailerServicesQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICPickupV4RetailersQueryFormula(
    val apolloApi: ICApolloApi,
) : ICRetryEventFormula<ICPickupV4RetailersQueryFormula.Input, ICPickupV4RetailersQueryFormula.Output>() {

    /**
     * Input is a data class, so two inputs with equal cacheKey and coordinates give equal keys.
     */
    override fun key(input: Input): Any {
        return input
    }

    /**
     * Latitude and longitude are copied from the Coordinates fragment in that order, and only
     * cacheKey is handed to the cache.
     */
    override fun operation(input: Input): Single<Output> {
        return apolloApi.query(
            cacheKey = input.cacheKey,
            query = AvailablePickupRetailerServicesQuery(
                coordinates = CoordinatesInput(
                    input.coordinates.latitude,
                    input.coordinates.longitude,
                ),
            ),
        ).map {
            // Each mapping builds new Retailer and Location objects, so every emission gets fresh
            // random load ids.
            // Without the services object there are no retailers, and the map is zoomed out fully.
            Output(
                zoom = it
                    .availablePickupRetailerServices
                    ?.zoom ?: 0,
                retailers = it.availablePickupRetailerServices?.pickupRetailers.orEmpty().map { pickupRetailer ->
                    Retailer(
                        pickupRetailer = pickupRetailer,
                        locations = pickupRetailer.locations
                            .map { location -> Location(location = location) }
                    )
                }
            )
        }
    }

    data class Input(
        val cacheKey: String,
        val coordinates: Coordinates
    )

    data class Output(
        val zoom: Int,
        val retailers: List<Retailer>
    )

    /**
     * elementLoadId defaults to a new random UUID for each instance and takes part in data class
     * equality, so two Retailers built from the same response are not equal.
     */
    data class Retailer(
        val pickupRetailer: AvailablePickupRetailerServicesQuery.PickupRetailer,
        val locations: List<Location>,
        val elementLoadId: String = randomUUID(),
    )

    /**
     * Each location gets two independent random ids, one for its store card and one for its map
     * icon.
     */
    data class Location(
        val location: AvailablePickupRetailerServicesQuery.Location,
        val storeCardLoadId: String = randomUUID(),
        val mapIconLoadId: String = randomUUID(),
    )
}
