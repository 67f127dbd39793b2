/*
 * Writes a chevron click tracking event: first its typename as a plain field, then the nested
 * tracking event fragment, which its own marshaller writes.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ChevronClickTrackingEventMarshaller(
  private val event: OrderDeliveryNotificationData.ChevronClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.ChevronClickTrackingEvent.RESPONSE_FIELDS
    writer.writeString(fields[0], event.__typename)
    // The fragment has no entry in this field array; its marshaller writes the fragment's fields
    // into the same writer.
    val fragments = event.fragments
    val trackingEvent = fragments.trackingEvent
    writer.writeFragment(trackingEvent.marshaller())
  }
}
