/*
 * Writes a MissingRetailer back out through a response writer, one field at a time in
 * RESPONSE_FIELDS order, so indexes 0 to 5 must stay lined up with the query's field list.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MissingRetailerMarshaller(val missingRetailer: HomeLayoutQuery.MissingRetailer) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[0], missingRetailer.__typename)
    // Each tracking event is optional; when one is null, writeObject receives a null marshaller
    // instead of a nested object.
    writer.writeObject(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[1], missingRetailer.clickTrackingEvent?.let { it.marshaller() })
    writer.writeObject(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[2], missingRetailer.loadTrackingEvent?.let { it.marshaller() })
    writer.writeObject(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[3], missingRetailer.viewTrackingEvent?.let { it.marshaller() })
    // Header and body strings are passed through unchanged, null included.
    writer.writeString(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[4], missingRetailer.headerString)
    writer.writeString(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[5], missingRetailer.bodyString)
  }
}
