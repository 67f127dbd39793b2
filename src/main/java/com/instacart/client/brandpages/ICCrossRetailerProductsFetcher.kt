/*
 * Third step of the cross retailer flow: once the retailers serving the postal code are known, it
 * queries the brand page's products at those retailers in the zone. It then maps the answer,
 * together with the page and the services list, into screen info.
 */
package com.instacart.client.brandpages

import com.instacart.client.graphql.core.type.AdsBrandPageInputsAvailableRetailer
import com.instacart.client.graphql.core.type.AdsBrandPageInputsVersionedId
import com.instacart.client.graphql.retailers.ICRetailerServices
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICCrossRetailerProductsFetcher(
  val brandPageIdentifier: CrossRetailerBrandPageQuery.Identifier,
  val zoneId: String,
  val repo: ICBrandPagesRepo,
  val cacheKey: String,
  val page: CrossRetailerBrandPageQuery.RetailerAgnosticBrandPage,
) : Function<List<ICRetailerServices>, Single<ICBrandPagesRetailerScreenInfo>> {

  override fun apply(retailerServices: List<ICRetailerServices>): Single<ICBrandPagesRetailerScreenInfo> {
    val id = AdsBrandPageInputsVersionedId(brandPageIdentifier.id, brandPageIdentifier.version)
    // Each retailer's id is paired with whether it allows alcohol, in the order of the services
    // list. An empty list gives an empty retailer input.
    val availableRetailers = retailerServices.map { services ->
      AdsBrandPageInputsAvailableRetailer(services.id, services.alcoholAllowed)
    }
    val query = CrossRetailerBrandPageProductsQuery(id, availableRetailers, zoneId)
    // The same services list goes to the mapper, which matches each returned product back to its
    // retailer by id.
    return repo.apollo.query(cacheKey, query).map(ICCrossRetailerScreenInfoMapper(page, retailerServices))
  }
}
