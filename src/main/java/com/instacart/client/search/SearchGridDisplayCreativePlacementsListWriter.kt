/*
 * Writes each grid display creative placement through its own marshaller; a null list writes
 * nothing, and SearchPlacementsMarshaller removes null entries before calling.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

object SearchGridDisplayCreativePlacementsListWriter : Function2<List<SearchQuery.SearchGridDisplayCreativePlacement>?, ListItemWriter, Unit> {
  override fun invoke(
    list: List<SearchQuery.SearchGridDisplayCreativePlacement>?,
    listItemWriter: ListItemWriter
  ) {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
