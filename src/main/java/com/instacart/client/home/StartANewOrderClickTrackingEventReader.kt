/*
 * Builds a HomeLayoutQuery.ClickTrackingEvent9 from an Apollo ResponseReader. It reads the
 * typename string, then hands the TrackingEvent fragment to
 * ClickTrackingEvent9TrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object StartANewOrderClickTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ClickTrackingEvent9> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent9 = reader.run {
    // The typename and the fragment are both asserted non-null, so a response missing either one
    // throws instead of producing a partial event.
    val __typename = readString(HomeLayoutQuery.ClickTrackingEvent9.RESPONSE_FIELDS[0])!!
    val fragments = HomeLayoutQuery.ClickTrackingEvent9.Fragments(
    trackingEvent = readFragment<TrackingEvent>(HomeLayoutQuery.ClickTrackingEvent9.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent9TrackingEventReader)!!
    )
    HomeLayoutQuery.ClickTrackingEvent9(
      __typename = __typename,
      fragments = fragments
    )
  }
}
