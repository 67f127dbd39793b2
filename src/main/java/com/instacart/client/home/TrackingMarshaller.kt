/*
 * Writes a HomeLayoutQuery.Tracking out through a ResponseWriter: __typename as a string, then the
 * view and load tracking events as nested objects.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TrackingMarshaller(val tracking: HomeLayoutQuery.Tracking) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.Tracking.RESPONSE_FIELDS[0], tracking.__typename)
    // When an event is null, ?. hands null to writeObject instead of a marshaller.
    writer.writeObject(HomeLayoutQuery.Tracking.RESPONSE_FIELDS[1], tracking.viewTrackingEvent?.marshaller())
    writer.writeObject(HomeLayoutQuery.Tracking.RESPONSE_FIELDS[2], tracking.loadTrackingEvent?.marshaller())
  }
}
