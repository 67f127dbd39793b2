/*
 * Writes a SearchQuery.ViewTrackingEvent1 as three fields in RESPONSE_FIELDS order: __typename,
 * name, then the properties custom scalar.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchQueryViewTrackingEvent1Marshaller(private val event: SearchQuery.ViewTrackingEvent1) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewTrackingEvent1.RESPONSE_FIELDS[0], event.__typename)
    writer.writeString(SearchQuery.ViewTrackingEvent1.RESPONSE_FIELDS[1], event.name)
    // The cast requires index 2 to be a CustomTypeField; otherwise marshal throws
    // ClassCastException.
    writer.writeCustom(SearchQuery.ViewTrackingEvent1.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, event.properties)
  }
}
