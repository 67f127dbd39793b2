/*
 * Writes a ViewSection2 value as its type name and label strings; SubfilterMarshaller uses it for
 * each subfilter's view section.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(
  val section: SearchFacetsQuery.ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchFacetsQuery.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
    // Field 1 must stay the label so that it matches ViewSection2Reader.
    writer.writeString(SearchFacetsQuery.ViewSection2.RESPONSE_FIELDS[1], section.labelString)
  }
}
