/*
 * Reads an item card click TrackingEvent by handing the reader directly to TrackingEvent(reader),
 * adding nothing else.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ItemCardClickTrackingEventFragmentReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader) = TrackingEvent(reader)
}
