/*
 * Reads a ViewItemListTrackingEvent by taking its __typename and then parsing its tracking-event
 * fragment with ViewItemListTrackingEventFragmentReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ViewItemListTrackingEvent

internal object ViewItemListTrackingEventReader : (ResponseReader) -> ViewItemListTrackingEvent {
  override fun invoke(reader: ResponseReader): ViewItemListTrackingEvent {
      // The !! throws a NullPointerException if the typename field comes back null.
      val __typename = reader.readString(ViewItemListTrackingEvent.RESPONSE_FIELDS[0])!!
      // A null fragment also throws through !!, so the returned event always has a fragment.
      val fragments = ViewItemListTrackingEvent.Fragments(
        reader.readFragment(ViewItemListTrackingEvent.Fragments.RESPONSE_FIELDS[0], ViewItemListTrackingEventFragmentReader)!!
      )
      return ViewItemListTrackingEvent(
        __typename = __typename,
        fragments = fragments
      )
  }
}
