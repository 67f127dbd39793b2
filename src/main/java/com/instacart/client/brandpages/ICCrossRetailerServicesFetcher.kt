/*
 * Second step of ICBrandPagesRepo.productsForInput: it fetches the retailer services for the
 * postal code under the shared cache key. It then passes them, with the page and its identifier,
 * to ICCrossRetailerProductsFetcher.
 */
package com.instacart.client.brandpages

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICCrossRetailerServicesFetcher(
  val repo: ICBrandPagesRepo,
  val cacheKey: String,
  val postalCode: String,
  val zoneId: String,
) : Function<CrossRetailerBrandPageQuery.RetailerAgnosticBrandPage, Single<ICBrandPagesRetailerScreenInfo>> {

  override fun apply(page: CrossRetailerBrandPageQuery.RetailerAgnosticBrandPage): Single<ICBrandPagesRetailerScreenInfo> {
    // The identifier is read here because the products query needs the page's id and version.
    val identifier = page.identifier
    return repo.servicesRepo.fetchSingle(cacheKey, postalCode)
      .flatMap(ICCrossRetailerProductsFetcher(identifier, zoneId, repo, cacheKey, page))
  }
}
