/*
 * Serializes a tracking event by writing its typename field, then handing the embedded
 * tracking-event fragment to that fragment's own marshaller for its fields.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(
  val event: ExpressPickupQuery.ViewTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ExpressPickupQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
