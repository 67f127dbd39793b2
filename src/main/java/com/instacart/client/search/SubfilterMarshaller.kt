/*
 * Writes a Subfilter value to a response writer: its type name, a disabled flag, key and value
 * strings, then its nested view section.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SubfilterMarshaller(
  val subfilter: SearchFacetsQuery.Subfilter
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchFacetsQuery.Subfilter.RESPONSE_FIELDS[0], subfilter.__typename)
    // disabled is the only non-string scalar here, so it goes through writeBoolean.
    writer.writeBoolean(SearchFacetsQuery.Subfilter.RESPONSE_FIELDS[1], subfilter.disabled)
    writer.writeString(SearchFacetsQuery.Subfilter.RESPONSE_FIELDS[2], subfilter.key)
    writer.writeString(SearchFacetsQuery.Subfilter.RESPONSE_FIELDS[3], subfilter.value)
    // The view section is wrapped in ViewSection2Marshaller with no null check, so it is written
    // as a nested object whenever the subfilter is.
    writer.writeObject(SearchFacetsQuery.Subfilter.RESPONSE_FIELDS[4], ViewSection2Marshaller(subfilter.viewSection))
  }
}
