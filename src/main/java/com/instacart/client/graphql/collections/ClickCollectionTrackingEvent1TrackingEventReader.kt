/*
 * Reads the TrackingEvent fragment for ClickCollectionTrackingEvent1 by passing the reader
 * entirely to TrackingEvent.invoke.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickCollectionTrackingEvent1TrackingEvent : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader)
  }
}
