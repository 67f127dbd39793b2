/*
 * Writes a nullable list of Filter values as response list items, each through its own marshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter

object SearchFacetFiltersWriter : Function2<List<SearchFacetsQuery.Filter>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(
    list: List<SearchFacetsQuery.Filter>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items.
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
