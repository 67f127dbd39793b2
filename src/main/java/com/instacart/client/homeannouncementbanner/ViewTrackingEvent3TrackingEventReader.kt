/*
 * Parses a TrackingEvent fragment for ViewTrackingEvent3 by delegating to TrackingEvent.invoke,
 * and works wherever a reader function is expected.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewTrackingEvent3TrackingEventReader : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader = reader)
  }
}
