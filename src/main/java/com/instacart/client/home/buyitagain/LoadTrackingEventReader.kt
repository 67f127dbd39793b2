/*
 * Builds a LoadTrackingEvent from a response by reading its __typename and then its tracking-event
 * fragment through LoadTrackingEventFragmentReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.LoadTrackingEvent

internal object LoadTrackingEventReader : (ResponseReader) -> LoadTrackingEvent {
  override fun invoke(reader: ResponseReader): LoadTrackingEvent {
      // The !! throws a NullPointerException on a null typename.
      val __typename = reader.readString(LoadTrackingEvent.RESPONSE_FIELDS[0])!!
      // A null fragment result throws through !!, so the event is never built without a fragment.
      val fragments = LoadTrackingEvent.Fragments(
        reader.readFragment(LoadTrackingEvent.Fragments.RESPONSE_FIELDS[0], LoadTrackingEventFragmentReader)!!
      )
      return LoadTrackingEvent(
        __typename = __typename,
        fragments = fragments
      )
  }
}
