/*
 * Reads a TrackingEvent fragment by delegating to TrackingEvent.invoke. As a Function1 object, it
 * can be passed where a reader function is needed.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent3TrackingEventReader : kotlin.Function1<ResponseReader, com.instacart.client.graphql.core.fragment.TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent =
      TrackingEvent.invoke(reader)
}
