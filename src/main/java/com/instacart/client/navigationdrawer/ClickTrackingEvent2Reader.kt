/*
 * Turns a response object into a ClickTrackingEvent2 by reading its __typename string and then its
 * TrackingEvent fragment, which is parsed by ClickTrackingEvent2TrackingEventReader.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent2Reader : Function1<ResponseReader, GetNavDrawerLayoutQuery.ClickTrackingEvent2> {
  override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ClickTrackingEvent2 {
    val __typename = reader.readString(GetNavDrawerLayoutQuery.ClickTrackingEvent2.RESPONSE_FIELDS[0])!!
    // The typename and the fragment both end in !!, so a null for either throws a
    // NullPointerException instead of building a partial event.
    val fragments = GetNavDrawerLayoutQuery.ClickTrackingEvent2.Fragments(
      trackingEvent = reader.readFragment<TrackingEvent>(GetNavDrawerLayoutQuery.ClickTrackingEvent2.Fragments.RESPONSE_FIELDS[0]) { reader ->
        ClickTrackingEvent2TrackingEventReader(reader)
      }!!
    )

    return GetNavDrawerLayoutQuery.ClickTrackingEvent2(
      __typename = __typename,
      fragments = fragments
    )
  }
}
