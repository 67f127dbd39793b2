/*
 * Exposes the repository's filter query as an RxStream for ICFilterSection. The slug decides which
 * query parameter receives its id. The cache key and session token come from the configuration
 * given at construction, so a later configuration only reaches the query if the stream restarts.
 */
package com.instacart.client.collections

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.graphql.collections.CollectionFilterOptionsQuery
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class ICFilterSectionFilterStream(
  private val streamKey: Any,
  private val slug: ICFilterSection.Slug,
  private val section: ICFilterSection,
  private val configuration: ICLoggedInAppConfiguration
) : RxStream<UCT<CollectionFilterOptionsQuery.Data>> {
  /**
   * The stream is identified by the key passed in at construction. A new key makes the framework
   * drop the old subscription and fetch again.
   */
  override fun key(): Any = streamKey
  override fun observable(): Observable<UCT<CollectionFilterOptionsQuery.Data>> {
    // Subject slugs query by subjectId and aisle slugs by collectionSlug; both pass the same cache key and
    // session token from the configuration.
    return when (slug) {
      is ICFilterSection.Slug.Subject ->
        section.repo.fetchFilters(
          cacheKey = configuration.bundle.cacheKey,
          subjectId = slug.id,
          retailerInventorySessionToken = configuration.bundle.retailerInventorySessionToken.unsafeValue()
        )
      is ICFilterSection.Slug.Aisle ->
        section.repo.fetchFilters(
          cacheKey = configuration.bundle.cacheKey,
          collectionSlug = slug.id,
          retailerInventorySessionToken = configuration.bundle.retailerInventorySessionToken.unsafeValue()
        )
    }
  }
}
