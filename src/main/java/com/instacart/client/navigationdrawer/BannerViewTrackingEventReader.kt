/*
 * Parses a banner's view tracking event: it reads the __typename, then reads the TrackingEvent
 * fragment through ViewTrackingEvent1FragmentReader, and wraps both into a ViewTrackingEvent1.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewTrackingEvent1

internal object BannerViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent1> {
  override fun invoke(reader: ResponseReader): ViewTrackingEvent1 {
    // The !! on both reads turns a missing typename or fragment into a NullPointerException.
    val typename = reader.readString(ViewTrackingEvent1.RESPONSE_FIELDS[0])!!
    val trackingEvent: TrackingEvent = reader.readFragment(
      ViewTrackingEvent1.Fragments.RESPONSE_FIELDS[0],
      ViewTrackingEvent1FragmentReader
    )!!
    return ViewTrackingEvent1(typename, ViewTrackingEvent1.Fragments(trackingEvent))
  }
}
