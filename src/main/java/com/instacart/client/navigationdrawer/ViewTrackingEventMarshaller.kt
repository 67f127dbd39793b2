/*
 * Emits the typename field, then writes the TrackingEvent fragment held in event.fragments through
 * that fragment's own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes a [GetNavDrawerLayoutQuery.ViewTrackingEvent] and its tracking event fragment. */
class ViewTrackingEventMarshaller(private val event: GetNavDrawerLayoutQuery.ViewTrackingEvent) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // TrackingEvent's marshaller writes the fragment fields, so this marshaller lists only the
    // typename itself.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
