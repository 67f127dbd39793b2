/*
 * Parses a banner's click tracking event from an Apollo response: first the __typename, then the
 * TrackingEvent fragment through ClickTrackingEvent1TrackingEventReader, wrapped together into a
 * ClickTrackingEvent1.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ClickTrackingEvent1

internal object BannerClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent1> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent1 {
    // Both reads use !!, so a missing typename or fragment throws NullPointerException instead of
    // producing a partial event.
    val typename = reader.readString(ClickTrackingEvent1.RESPONSE_FIELDS[0])!!
    val trackingEvent: TrackingEvent = reader.readFragment(
      ClickTrackingEvent1.Fragments.RESPONSE_FIELDS[0],
      ClickTrackingEvent1TrackingEventReader
    )!!
    return ClickTrackingEvent1(typename, ClickTrackingEvent1.Fragments(trackingEvent))
  }
}
