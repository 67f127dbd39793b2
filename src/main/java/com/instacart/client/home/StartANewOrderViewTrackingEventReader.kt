/*
 * Builds a HomeLayoutQuery.ViewTrackingEvent9 from an Apollo ResponseReader. It reads the
 * typename, then the TrackingEvent fragment through ViewTrackingEvent9TrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object StartANewOrderViewTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ViewTrackingEvent9> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent9 = reader.run {
    // The typename and the fragment are both asserted non-null, so a response lacking either one
    // throws.
    val __typename = readString(HomeLayoutQuery.ViewTrackingEvent9.RESPONSE_FIELDS[0])!!
    val fragments = HomeLayoutQuery.ViewTrackingEvent9.Fragments(
    trackingEvent = readFragment<TrackingEvent>(HomeLayoutQuery.ViewTrackingEvent9.Fragments.RESPONSE_FIELDS[0], ViewTrackingEvent9TrackingEventReader)!!
    )
    HomeLayoutQuery.ViewTrackingEvent9(
      __typename = __typename,
      fragments = fragments
    )
  }
}
