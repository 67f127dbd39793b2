/*
 * Parses a card's view tracking event: it reads the __typename, then reads the TrackingEvent
 * fragment through ViewTrackingEventFragmentReader, and wraps both into a ViewTrackingEvent.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewTrackingEvent

internal object CardViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent> {
  override fun invoke(reader: ResponseReader): ViewTrackingEvent {
    // The !! on both reads throws NullPointerException when the typename or fragment is absent.
    val typename = reader.readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!
    val trackingEvent: TrackingEvent = reader.readFragment(
      ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0],
      ViewTrackingEventFragmentReader
    )!!
    return ViewTrackingEvent(typename, ViewTrackingEvent.Fragments(trackingEvent))
  }
}
