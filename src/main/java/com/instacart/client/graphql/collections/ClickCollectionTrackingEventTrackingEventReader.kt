/*
 * Reads the TrackingEvent fragment used by ClickCollectionTrackingEventReader, handing the whole
 * parse to TrackingEvent.invoke.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickCollectionTrackingEventTrackingEvent : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader)
  }
}
