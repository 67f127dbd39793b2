/*
 * Writes a NewLoadTrackingEvent: its typename goes out as a string field, and then the shared
 * tracking event fragment is written inline through that fragment's own marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NewLoadTrackingEventMarshaller(val newLoadTrackingEvent: HomeLayoutQuery.NewLoadTrackingEvent) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.NewLoadTrackingEvent.RESPONSE_FIELDS[0], newLoadTrackingEvent.__typename)
    newLoadTrackingEvent.fragments.trackingEvent.marshaller().let { writer.writeFragment(it) }
  }
}
