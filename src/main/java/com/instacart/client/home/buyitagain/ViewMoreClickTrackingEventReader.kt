/*
 * Builds a ViewMoreClickTrackingEvent by reading its __typename string and then its tracking-event
 * fragment through ViewMoreClickTrackingEventFragmentReader.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.buyitagain.BuyItAgainViewLayoutQuery.ViewMoreClickTrackingEvent

internal object ViewMoreClickTrackingEventReader : (ResponseReader) -> ViewMoreClickTrackingEvent {
  override fun invoke(reader: ResponseReader): ViewMoreClickTrackingEvent {
      // The !! throws a NullPointerException when the typename is null.
      val __typename = reader.readString(ViewMoreClickTrackingEvent.RESPONSE_FIELDS[0])!!
      // A null fragment result throws through !!, so an event is never returned without its
      // tracking fragment.
      val fragments = ViewMoreClickTrackingEvent.Fragments(
        reader.readFragment(ViewMoreClickTrackingEvent.Fragments.RESPONSE_FIELDS[0], ViewMoreClickTrackingEventFragmentReader)!!
      )
      return ViewMoreClickTrackingEvent(
        __typename = __typename,
        fragments = fragments
      )
  }
}
