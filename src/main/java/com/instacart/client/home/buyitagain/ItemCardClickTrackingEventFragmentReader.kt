/*
 * Hands each reader to TrackingEvent.invoke, giving readFragment a function object for item-card
 * click tracking events.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ItemCardClickTrackingEventFragmentReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
