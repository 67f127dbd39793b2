/*
 * Writes a SearchQuery.ViewTrackingEvent as __typename, name and properties, using the same three
 * indices that ViewTrackingEventReader reads them from.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchQueryViewTrackingEventMarshaller(private val event: SearchQuery.ViewTrackingEvent) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeString(SearchQuery.ViewTrackingEvent.RESPONSE_FIELDS[1], event.name)
    // Index 2 is written with writeCustom after the cast, matching the readCustomType call in
    // ViewTrackingEventReader.
    writer.writeCustom(SearchQuery.ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, event.properties)
  }
}
