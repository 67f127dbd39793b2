/*
 * Builds a HomeLayoutQuery.LoadTrackingEvent9 from an Apollo ResponseReader. It reads the
 * typename, then the TrackingEvent fragment through LoadTrackingEvent9TrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object StartANewOrderLoadTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent9> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent9 = reader.run {
    // The typename and the fragment are both required, and the !! assertions throw if either comes
    // back null.
    val __typename = readString(HomeLayoutQuery.LoadTrackingEvent9.RESPONSE_FIELDS[0])!!
    val fragments = HomeLayoutQuery.LoadTrackingEvent9.Fragments(
    trackingEvent = readFragment<TrackingEvent>(HomeLayoutQuery.LoadTrackingEvent9.Fragments.RESPONSE_FIELDS[0], LoadTrackingEvent9TrackingEventReader)!!
    )
    HomeLayoutQuery.LoadTrackingEvent9(
      __typename = __typename,
      fragments = fragments
    )
  }
}
