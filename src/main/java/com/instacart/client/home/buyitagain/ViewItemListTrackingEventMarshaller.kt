/*
 * Writes a ViewItemListTrackingEvent into Apollo response form as its type name followed by the
 * embedded TrackingEvent fragment.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ViewItemListTrackingEvent

class ViewItemListTrackingEventMarshaller(
    private val event: ViewItemListTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewItemListTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // writeFragment uses the fragment's own marshaller, so its fields sit beside the type name
    // with no extra key.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
