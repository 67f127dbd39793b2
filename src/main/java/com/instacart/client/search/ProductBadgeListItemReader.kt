/*
 * Reads one element of a product badge list as an object through ProductBadgeReader; the result
 * may be null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

object ProductBadgeListItemReader : Function1<ListItemReader, SearchQuery.ProductBadge?> {
  override fun invoke(reader: ListItemReader): SearchQuery.ProductBadge? = reader.readObject() {
      ProductBadgeReader(it)}
}
