/*
 * Defers a current-city query for one postal code, and each invoke runs it through the repo's
 * Apollo API under the stored cache key.
 */
package com.instacart.client.home

import io.reactivex.rxjava3.core.Single

internal class CurrentCityQueryRequest(
  private val repo: ICHomeLayoutRepo,
  private val cacheKey: String,
  private val postalCode: String
) : () -> Single<CurrentCityQuery.Data> {
  override fun invoke(): Single<CurrentCityQuery.Data> {
    return repo.apollo.query(cacheKey, CurrentCityQuery(postalCode))
  }
}
