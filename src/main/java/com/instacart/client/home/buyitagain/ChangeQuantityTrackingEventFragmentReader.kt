/*
 * Wraps TrackingEvent.invoke as a function object so it can be passed to readFragment for
 * change-quantity events.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ChangeQuantityTrackingEventFragmentReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
