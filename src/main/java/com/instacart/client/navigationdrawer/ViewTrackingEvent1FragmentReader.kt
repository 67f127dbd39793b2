/*
 * Passes the reader straight to TrackingEvent.invoke, so the fragment is read exactly as the
 * shared TrackingEvent fragment defines it.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

/** Reads the tracking event fragment of a [GetNavDrawerLayoutQuery.ViewTrackingEvent1]. */
object ViewTrackingEvent1FragmentReader : (ResponseReader) -> TrackingEvent {
  override operator fun invoke(reader: ResponseReader): TrackingEvent =
      TrackingEvent.invoke(reader)
}
