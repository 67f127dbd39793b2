/*
 * Exposes TrackingEvent's invoke as a singleton function object, so it can be passed as a
 * reader-to-TrackingEvent function.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object TrackingEventFieldMapper : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
