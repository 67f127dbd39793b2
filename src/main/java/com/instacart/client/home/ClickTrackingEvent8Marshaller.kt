/*
 * Writes a ClickTrackingEvent8 to an Apollo ResponseWriter: its __typename string goes into the
 * first response field, then the tracking event fragment writes itself through its own marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEvent8Marshaller(
  private val event: HomeLayoutQuery.ClickTrackingEvent8
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.ClickTrackingEvent8.RESPONSE_FIELDS[0], event.__typename)
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
