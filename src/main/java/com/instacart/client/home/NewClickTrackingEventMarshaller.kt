/*
 * Writes a NewClickTrackingEvent: its typename goes out as a string field, and then the shared
 * tracking event fragment is written inline through that fragment's own marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NewClickTrackingEventMarshaller(val newClickTrackingEvent: HomeLayoutQuery.NewClickTrackingEvent) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.NewClickTrackingEvent.RESPONSE_FIELDS[0], newClickTrackingEvent.__typename)
    newClickTrackingEvent.fragments.trackingEvent.marshaller().let { writer.writeFragment(it) }
  }
}
