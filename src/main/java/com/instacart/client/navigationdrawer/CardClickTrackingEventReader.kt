/*
 * Parses a card's click tracking event: it reads the __typename, then reads the TrackingEvent
 * fragment through ClickTrackingEventTrackingEventReader, and combines them into a
 * ClickTrackingEvent.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ClickTrackingEvent

internal object CardClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent {
    // Both reads use !!, so a missing typename or fragment throws NullPointerException.
    val typename = reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!
    val trackingEvent: TrackingEvent = reader.readFragment(
      ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0],
      ClickTrackingEventTrackingEventReader
    )!!
    return ClickTrackingEvent(typename, ClickTrackingEvent.Fragments(trackingEvent))
  }
}
