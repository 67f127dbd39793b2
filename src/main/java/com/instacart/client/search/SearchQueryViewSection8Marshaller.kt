/*
 * Writes a SearchQuery.ViewSection8 to a ResponseWriter as two strings: __typename at index 0 and
 * mobilePlacementPositionVariant at index 1.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchQueryViewSection8Marshaller(private val section: SearchQuery.ViewSection8) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewSection8.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(SearchQuery.ViewSection8.RESPONSE_FIELDS[1], section.mobilePlacementPositionVariant)
  }
}
