/*
 * Turns a response object into a ViewTrackingEvent2 by reading its __typename string and then its
 * TrackingEvent fragment, which is parsed by ViewTrackingEvent2FragmentReader.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewTrackingEvent2Reader : Function1<ResponseReader, GetNavDrawerLayoutQuery.ViewTrackingEvent2> {
  override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ViewTrackingEvent2 {
    val __typename = reader.readString(GetNavDrawerLayoutQuery.ViewTrackingEvent2.RESPONSE_FIELDS[0])!!
    // The fragment read ends in !!, so a response without the TrackingEvent fragment throws a
    // NullPointerException, as a null typename does.
    val fragments = GetNavDrawerLayoutQuery.ViewTrackingEvent2.Fragments(
      trackingEvent = reader.readFragment<TrackingEvent>(GetNavDrawerLayoutQuery.ViewTrackingEvent2.Fragments.RESPONSE_FIELDS[0]) { reader ->
        ViewTrackingEvent2FragmentReader(reader)
      }!!
    )

    return GetNavDrawerLayoutQuery.ViewTrackingEvent2(
      __typename = __typename,
      fragments = fragments
    )
  }
}
