/*
 * Wraps the shared TrackingEvent fragment parser as a function object, so readFragment can parse
 * click-tracking events with TrackingEvent.invoke.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEventTrackingEventReader : Function1<ResponseReader,
    TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader)
  }
}
