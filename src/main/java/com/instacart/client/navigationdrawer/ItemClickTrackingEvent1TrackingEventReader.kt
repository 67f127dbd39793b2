/*
 * Adapts TrackingEvent.invoke into a (ResponseReader) -> TrackingEvent function object, so it can
 * be passed wherever a reader callback is expected.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ItemClickTrackingEvent1TrackingEventReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader)
  }
}
