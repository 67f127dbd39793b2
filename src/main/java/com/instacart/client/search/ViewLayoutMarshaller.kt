/*
 * Writes a ViewLayout value: its type name, then its search results as a nested object through
 * SearchResultsMarshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
  val layout: SearchFacetsQuery.ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchFacetsQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    // searchResults is wrapped without a null check, so every layout writes this object.
    writer.writeObject(SearchFacetsQuery.ViewLayout.RESPONSE_FIELDS[1],
        SearchResultsMarshaller(layout.searchResults))
  }
}
