/*
 * Writes a ViewMoreClickTrackingEvent into Apollo response form as its type name plus the embedded
 * TrackingEvent fragment.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ViewMoreClickTrackingEvent

class ViewMoreClickTrackingEventMarshaller(
    private val event: ViewMoreClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewMoreClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's marshaller writes its fields into the same object as the type name, not under
    // a field key.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
