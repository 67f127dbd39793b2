/*
 * Writes a ClickTrackingEvent back out: first its __typename, then the tracking-event fragment
 * through that fragment's own marshaller.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEventMarshaller(
  private val event: ExpressPickupQuery.ClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ExpressPickupQuery.ClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment takes no field key here; its marshaller writes its fields into the same object
    // as the typename.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
