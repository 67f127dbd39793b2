/*
 * Writes a banner's ClickTrackingEvent1 into an Apollo response: the __typename first, then the
 * tracking fragment through its own marshaller.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ClickTrackingEvent1

class ClickTrackingEvent1Marshaller(
  private val event: ClickTrackingEvent1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ClickTrackingEvent1.RESPONSE_FIELDS[0], event.__typename)
    // The fragment's marshaller writes the TrackingEvent fields.
    writer.writeFragment(event.fragments.trackingEvent.marshaller())
  }
}
