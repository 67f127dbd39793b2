/*
 * Wraps TrackingEvent.invoke as a singleton reader function that returns whatever TrackingEvent
 * that call builds from the given ResponseReader.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ItemClickTrackingEventTrackingEventReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader)
  }
}
