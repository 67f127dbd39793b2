/*
 * Writes the typename field first, then passes the shared TrackingEvent fragment's marshaller to
 * the same writer.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes a [GetNavDrawerLayoutQuery.ViewTrackingEvent2] and its tracking event fragment. */
class ViewTrackingEvent2Marshaller(private val event: GetNavDrawerLayoutQuery.ViewTrackingEvent2) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ViewTrackingEvent2.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's fields come from event.fragments.trackingEvent and are written by its
    // marshaller, not listed here.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
