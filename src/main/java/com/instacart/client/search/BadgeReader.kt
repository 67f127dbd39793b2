/*
 * Builds a SearchQuery.Badge from a response reader, taking the typename string at field 0 and a
 * ProductBadge fragment parsed by ProductBadgeFragmentReader; if either is null, the !! throws.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.ProductBadge

object BadgeReader : Function1<ResponseReader, SearchQuery.Badge> {
  override fun invoke(reader: ResponseReader): SearchQuery.Badge = SearchQuery.Badge(
      reader.readString(SearchQuery.Badge.RESPONSE_FIELDS[0])!!,
      SearchQuery.Badge.Fragments(
      reader.readFragment<ProductBadge>(SearchQuery.Badge.Fragments.RESPONSE_FIELDS[0]) {
    ProductBadgeFragmentReader(it)}!!)
    )
}
