/*
 * Writes a ViewSection1 value as two strings, its type name and its label, at RESPONSE_FIELDS
 * indexes 0 and 1.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
  val section: SearchFacetsQuery.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Same shape as ViewSection2Marshaller, but it reads indexes from ViewSection1's field list.
    writer.writeString(SearchFacetsQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(SearchFacetsQuery.ViewSection1.RESPONSE_FIELDS[1], section.labelString)
  }
}
