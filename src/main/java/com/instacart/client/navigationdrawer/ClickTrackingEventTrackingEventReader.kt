/*
 * Adapter that builds a TrackingEvent fragment by passing the ResponseReader to TrackingEvent's
 * constructor, for a card's click event.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEventTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent(reader)
  }
}
