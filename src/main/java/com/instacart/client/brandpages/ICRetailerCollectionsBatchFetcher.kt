/*
 * Fetches retailer collections for one batch of retailer ids. The cache key, category, postal code
 * and filters are fixed at construction, so every batch is fetched with the same criteria.
 */
package com.instacart.client.brandpages

import com.instacart.client.retailercollections.ICRetailerCollectionsRepo
import io.reactivex.rxjava3.functions.Function

class ICRetailerCollectionsBatchFetcher(
  val repo: ICRetailerCollectionsRepo,
  val cacheKey: String,
  val category: String,
  val postalCode: String,
  val filters: List<String>,
) : Function<List<String>, Any> {

  override fun apply(retailerIdBatch: List<String>): Any {
    return repo.fetch(cacheKey, category, postalCode, filters, retailerIdBatch)
  }
}
