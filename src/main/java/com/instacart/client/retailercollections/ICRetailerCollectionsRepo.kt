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
    style: String,
    retailerIds: List<String>,
    collectionIds: List<String>
  ): Observable<List<RetailerRecommendationCollectionsQuery.CategoryCollection>> {
    return apolloApi
      .query(
        cacheKey,
        RetailerRecommendationCollectionsQuery(
          category = Input.optional(
            ResolversCollectionsCategoryCollectionsResolverCategoryType.values().find {
              // An unrecognised category string maps to UNKNOWN__ instead of failing, so the query
              // is always sent.
              it.rawValue == category
            } ?: ResolversCollectionsCategoryCollectionsResolverCategoryType.UNKNOWN__
          ),
          style = style,
          retailer_ids = Input.optional(retailerIds),
          slugs = collectionIds
        )
      )
      .map {
        // A null category_collections field becomes an empty list, so subscribers never receive
        // null.
        it.category_collections ?: emptyList()
      }
      .onErrorResumeNext {
        // Wraps any failure with the requested collection ids in the message, keeping the original
        // error as the cause.
        Single.error(IllegalStateException("Failed to fetch collections $collectionIds", it))
      }
      .toObservable()
  }
}
