/*
 * Writes a ViewTrackingEvent into Apollo response form as its type name followed by the embedded
 * TrackingEvent fragment.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ViewTrackingEvent

class ViewTrackingEventMarshaller(
    private val event: ViewTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // writeFragment places the fragment's fields beside the type name, using the fragment's own
    // marshaller.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
