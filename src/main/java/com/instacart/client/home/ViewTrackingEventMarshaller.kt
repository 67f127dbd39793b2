/*
 * Writes a HomeLayoutQuery.ViewTrackingEvent as its __typename followed by its TrackingEvent
 * fragment.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(val viewTrackingEvent: HomeLayoutQuery.ViewTrackingEvent) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], viewTrackingEvent.__typename)
    // writeFragment puts the fragment's fields into the current object rather than under a field
    // name of their own, so no RESPONSE_FIELDS entry is passed.
    writer.writeFragment(viewTrackingEvent.fragments.trackingEvent.marshaller())
  }
}
