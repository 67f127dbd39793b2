/*
 * Turns the current location query result into a retailer inventory session token. The location's
 * coordinates, the postal code and the retailer id are sent to the inventory session repo for
 * delivery, and the returned token is paired with the retailer id.
 */
package com.instacart.client.brandpages

import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.recipes.domain.CurrentLocationQuery
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import com.instacart.client.recipes.repo.ICRecipeRetailersRepoImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICRecipeRetailerSessionFetcher(
  val impl: ICRecipeRetailersRepoImpl,
  val cacheKey: String,
  val postalCode: String,
  val retailerId: String,
) : Function<CurrentLocationQuery.Data, Single<*>> {

  override fun apply(data: CurrentLocationQuery.Data): Single<*> {
    // A null at any step from currentLocation down to the coordinates fragment leaves the
    // coordinates null.
    val coordinates = data.currentLocation?.coordinates?.fragments?.coordinates
    val input = coordinates?.let { CoordinatesInput(it.latitude, it.longitude) }
    // Without a known location the session is requested at 0,0.
    return impl.inventorySessionRepo.fetchSingle(
      cacheKey,
      input ?: CoordinatesInput(0.0, 0.0),
      postalCode,
      retailerId = retailerId,
      serviceType = Service.DELIVERY,
    ).map { ICRecipeRetailerToken(retailerId = retailerId, token = it) }
  }
}
