/*
 * Adapts the shared TrackingEvent fragment parser into a function object by passing each reader to
 * TrackingEvent.invoke.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object AddToCartClickTrackingEventFragmentReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
