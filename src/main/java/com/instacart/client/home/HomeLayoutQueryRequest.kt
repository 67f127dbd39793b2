/*
 * Defers a home layout query for one postal code, and each invoke runs it through the repo's
 * Apollo API under the stored cache key.
 */
package com.instacart.client.home

import io.reactivex.rxjava3.core.Single

internal class HomeLayoutQueryRequest(
  private val repo: ICHomeLayoutRepo,
  private val cacheKey: String,
  private val postalCode: String
) : () -> Single<HomeLayoutQuery.Data> {
  override fun invoke(): Single<HomeLayoutQuery.Data> {
    return repo.apollo.query(cacheKey, HomeLayoutQuery(postalCode))
  }
}
