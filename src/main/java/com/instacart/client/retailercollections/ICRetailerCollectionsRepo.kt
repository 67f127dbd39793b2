/*
 * Runs the retailer recommendation collections query through the Apollo API, keyed by a cache key,
 * and exposes only the category collections as an Observable. The category string is mapped onto
 * the generated category enum, and any failure is rewrapped with the retailer ids.
 */
package com.instacart.client.retailercollections

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.ResolversCollectionsCategoryCollectionsResolverCategoryType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICRetailerCollectionsRepo(
  private val apolloApi: ICApolloApi
) {

  fun fetch(
    cacheKey: String?,
    category: String,
    postalCode: String,
    filters: List<String>,
    retailerIds: List<String>
  ): Observable<List<RetailerRecommendationCollectionsQuery.CategoryCollection>> {
    // The query result is handled as a Single and converted at the end, so the Observable emits at
    // most one list and then completes or errors.
    return apolloApi
      .query(
        cacheKey.orEmpty(),
        RetailerRecommendationCollectionsQuery(
          category = Input.optional(
            ResolversCollectionsCategoryCollectionsResolverCategoryType.values().find {
              // Matching on rawValue is exact. A category that matches no rawValue is sent as
              // UNKNOWN__ instead of failing.
              it.rawValue == category
            } ?: ResolversCollectionsCategoryCollectionsResolverCategoryType.UNKNOWN__
          ),
          postalCode = postalCode,
          filters = Input.optional(filters),
          retailerIds = retailerIds
        )
      )
      .map {
        it.categoryCollections
      }
      .onErrorResumeNext {
        // Wraps any failure with the requested retailer ids in the message, keeping the original
        // error as the cause.
        Single.error(IllegalStateException("Failed to fetch collections $retailerIds", it))
      }
      .toObservable()
  }
}
