/*
 * Lists the retailers available for a postal code and gets a retailer inventory token for one of
 * them. fetch runs a single query and maps each service field by field, filling defaults where
 * data is missing. fetchRetailerToken first reads the current location, then uses flatMap to chain
 * a delivery inventory session request onto it. The resulting session value is wrapped together
 * with the retailer id.
 */
package com.instacart.client.recipes.repo

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo
import com.instacart.client.recipes.domain.AvailableRetailerServicesQuery
import com.instacart.client.recipes.domain.CurrentLocationQuery
import com.instacart.client.recipes.model.ICDeliverEta
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.Instant

class ICRecipeRetailersRepoImpl(
    private val apolloApi: ICApolloApi,
    internal val inventorySessionRepo: ICRetailerInventorySessionRepo,
) : ICRecipeRetailersRepo {

    override fun fetch(
        cacheKey: String,
        postalCode: String
    ): Single<List<ICRecipeRetailer>> {
        return apolloApi.query(
            cacheKey,
            AvailableRetailerServicesQuery(
                postalCode = postalCode
            )
        ).map { response ->
            response.availableRetailerServices.map {
                // When lastOrderedAt is absent it becomes Instant.MIN, which sorts before any real
                // date. A missing recipes configuration gives recipeEnabled false and sortPosition
                // 0.
                ICRecipeRetailer(
                    id = it.retailer.id,
                    name = it.retailer.name,
                    lastOrderedAt = it.lastOrderedAt ?: Instant.MIN,
                    deliveryEta = it.viewSection.deliveryEta?.let { eta -> eta.etaString?.let { etaString ->
                        ICDeliverEta(
                            textColor = eta.textColor,
                            iconVariant = eta.iconVariant,
                            etaString = etaString,
                        )
                    } },
                    logoImage = it.retailer.viewSection.logoImage.fragments.imageModel,
                    alcoholAllowed = it.alcoholAllowed,
                    recipeEnabled = it.recipesConfiguration?.recipesEnabled == true,
                    sortPosition = it.recipesConfiguration?.sortPosition ?: 0,
                )
            }
        }
    }

    override fun fetchRetailerToken(
        cacheKey: String,
        postalCode: String,
        retailerId: String
    ): Single<ICRecipeRetailerToken> {
        // The current location must be fetched first because its coordinates place the inventory
        // session. A failure in either step fails the whole Single.
        return apolloApi.query(cacheKey, CurrentLocationQuery())
            .flatMap { response ->
                val coordinates = response.currentLocation?.coordinates?.fragments?.coordinates
                // If the location or its coordinates are missing, the session is requested at
                // latitude 0.0 and longitude 0.0. The service type is fixed to DELIVERY.
                inventorySessionRepo.fetchSingle(
                    cacheKey = cacheKey,
                    coordinates = CoordinatesInput(coordinates?.latitude ?: 0.0, coordinates?.longitude ?: 0.0),
                    postalCode = postalCode,
                    retailerId = retailerId,
                    serviceType = Service.DELIVERY,
                ).map {
                    // Wraps the session token as the token handed to callers.
                    ICRecipeRetailerToken(retailerId = retailerId, token = it)
                }
            }
    }
}
