/*
 * Writes a secondary-action click tracking event as its typename plus its TrackingEvent fragment.
 * It has the same shape as the primary-action marshaller and differs only in the type it reads
 * from.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class SecondaryActionClickTrackingEventMarshaller(
  private val secondaryActionClickTrackingEvent: OrderDeliveryNotificationData.SecondaryActionClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.SecondaryActionClickTrackingEvent.RESPONSE_FIELDS
    writer.writeString(fields[0], secondaryActionClickTrackingEvent.__typename)
    // The TrackingEvent's own marshaller writes the fragment's fields, so this class needs no
    // knowledge of them.
    writer.writeFragment(secondaryActionClickTrackingEvent.fragments.trackingEvent.marshaller())
  }
}
