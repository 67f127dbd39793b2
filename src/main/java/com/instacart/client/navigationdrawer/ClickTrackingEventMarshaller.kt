/*
 * Writes a card's ClickTrackingEvent into an Apollo response: the __typename at index 0, then the
 * tracking fragment through its own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ClickTrackingEvent

class ClickTrackingEventMarshaller(
  private val event: ClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's marshaller writes the TrackingEvent fields.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
