/*
 * Writes a SearchResults value to a response writer: its type name, then optional sort and filters
 * objects at fields 1 and 2.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchResultsMarshaller(
  val results: SearchFacetsQuery.SearchResults
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchFacetsQuery.SearchResults.RESPONSE_FIELDS[0], results.__typename)
    // A missing sort or filters passes null to writeObject instead of a marshaller, which matches
    // SearchResultsReader reading both as nullable.
    writer.writeObject(SearchFacetsQuery.SearchResults.RESPONSE_FIELDS[1], results.sort?.let{ SortMarshaller(it) })
    writer.writeObject(SearchFacetsQuery.SearchResults.RESPONSE_FIELDS[2], results.filters?.marshaller())
  }
}
