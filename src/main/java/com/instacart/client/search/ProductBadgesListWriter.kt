/*
 * Writes each product badge as an object through the badge's own marshaller; a null list writes no
 * items.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object ProductBadgesListWriter : Function2<List<SearchQuery.ProductBadge>?, ListItemWriter, Unit> {
  override fun invoke(list: List<SearchQuery.ProductBadge>?, listItemWriter: ListItemWriter) {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
