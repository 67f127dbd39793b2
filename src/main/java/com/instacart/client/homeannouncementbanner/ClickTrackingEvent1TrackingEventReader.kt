/*
 * Reads a TrackingEvent fragment for ClickTrackingEvent1 by passing the reader straight to
 * TrackingEvent's invoke.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent1TrackingEventReader : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader) = TrackingEvent.invoke(reader)
}
