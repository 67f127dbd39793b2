/*
 * Fetches a personalized collection's featured products with an Apollo query stored under a
 * caller-supplied cache key. operation builds the query from the Input fields, and the raw query
 * Data is the formula's output type.
 */
package com.instacart.client.storefront.collections

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.storefront.PersonalizedCollectionFeaturedProductsQuery
import com.instacart.formula.delegates.ICRetryEventFormula

class ICPersonalizedCollectionFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICPersonalizedCollectionFormula.Input, PersonalizedCollectionFeaturedProductsQuery.Data>() {

  /**
   * Each field except cacheKey maps one-to-one onto a query variable; only collectionName may be
   * null.
   */
  data class Input(
      val cacheKey: String,
      val collectionName: String?,
      val collectionSlug: String,
      val collectionType: String,
      val pageViewId: String,
      val rank: Int,
      val retailerInventorySessionToken: String,
  )

  /**
   * cacheKey goes to apolloApi.query for caching and is not sent as a query variable.
   */
  override fun operation(input: Input) = apolloApi.query(
      cacheKey = input.cacheKey,
      query = PersonalizedCollectionFeaturedProductsQuery(
          // Always sent as defined, even when the name is null.
          collectionName = ApolloInput.fromNullable(input.collectionName),
          collectionSlug = input.collectionSlug,
          collectionType = input.collectionType,
          pageViewId = input.pageViewId,
          rank = input.rank,
          retailerInventorySessionToken = input.retailerInventorySessionToken
      )
  )
}
