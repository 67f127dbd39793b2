/*
 * Builds an ItemClickTrackingEvent1 by reading its __typename and its TrackingEvent fragment,
 * parsed by TrackingEvent.invoke, and wrapping the fragment in ItemClickTrackingEvent1.Fragments.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ItemClickTrackingEvent1

object ItemClickTrackingEventReader : Function1<ResponseReader, ItemClickTrackingEvent1?> {
  override fun invoke(reader: ResponseReader): ItemClickTrackingEvent1 {
    val __typename = reader.readString(ItemClickTrackingEvent1.RESPONSE_FIELDS[0])!!
    // The fragment is required: !! throws if readFragment yields null, so callers get either a
    // complete event or an exception.
    val trackingEvent =
        reader.readFragment<TrackingEvent>(ItemClickTrackingEvent1.Fragments.RESPONSE_FIELDS[0]) { reader ->
      TrackingEvent.invoke(
          reader = reader)
    }!!
    val fragments = ItemClickTrackingEvent1.Fragments(trackingEvent)
    return ItemClickTrackingEvent1(
      __typename = __typename,
      fragments = fragments)
  }
}
