/*
 * Writes a primary-action click tracking event as its typename followed by the fields of its
 * TrackingEvent fragment.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class PrimaryActionClickTrackingEventMarshaller(
  private val primaryActionClickTrackingEvent: OrderDeliveryNotificationData.PrimaryActionClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.PrimaryActionClickTrackingEvent.RESPONSE_FIELDS
    writer.writeString(fields[0], primaryActionClickTrackingEvent.__typename)
    // writeFragment takes no field key, so the fragment's fields are written at this object's own
    // level rather than nested under a field.
    writer.writeFragment(primaryActionClickTrackingEvent.fragments.trackingEvent.marshaller())
  }
}
