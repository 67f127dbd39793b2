/*
 * Builds a ViewTrackingEvent from a response reader. It reads the __typename, reads the
 * TrackingEvent fragment, and wraps that fragment in Fragments.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object BuyItAgainViewTrackingEventReader : Function1<ResponseReader, BuyItAgainViewLayoutQuery.ViewTrackingEvent> {
  override operator fun invoke(reader: ResponseReader): BuyItAgainViewLayoutQuery.ViewTrackingEvent =
      with(reader) {
        val __typename = readString(BuyItAgainViewLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!
        // Both reads end in !!, so a null typename or a missing fragment throws
        // NullPointerException instead of producing a partial event.
        val trackingEvent = readFragment<TrackingEvent>(BuyItAgainViewLayoutQuery.ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0]) { reader ->
          TrackingEvent(reader) }!!
        val fragments = BuyItAgainViewLayoutQuery.ViewTrackingEvent.Fragments(trackingEvent)
        BuyItAgainViewLayoutQuery.ViewTrackingEvent(__typename, fragments)
      }
}
