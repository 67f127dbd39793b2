/*
 * Writes a ViewTrackingEvent's type name at index 0, then writes its TrackingEvent fragment
 * through the fragment's own marshaller.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(
    private val event: OrderDeliveryNotificationData.ViewTrackingEvent
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderDeliveryNotificationData.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        val fragmentTrackingEvent = event.fragments.trackingEvent
        // writeFragment takes no field, so the fragment's fields are written inline beside the
        // type name.
        writer.writeFragment(fragmentTrackingEvent.marshaller())
    }
}
