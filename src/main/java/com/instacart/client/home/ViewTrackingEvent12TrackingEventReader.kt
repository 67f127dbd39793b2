/*
 * Wraps TrackingEvent.invoke as a function object that reads a TrackingEvent fragment from a
 * ResponseReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewTrackingEvent12TrackingEventReader : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader) = TrackingEvent.invoke(reader)
}
