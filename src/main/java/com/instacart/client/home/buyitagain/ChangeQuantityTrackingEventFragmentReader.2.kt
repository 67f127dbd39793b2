/*
 * Reads a TrackingEvent by passing the reader straight to TrackingEvent(reader), with no fields or
 * checks of its own.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ChangeQuantityTrackingEventFragmentReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader) = TrackingEvent(reader)
}
