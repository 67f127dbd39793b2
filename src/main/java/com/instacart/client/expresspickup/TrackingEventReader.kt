/*
 * Wraps the tracking-event fragment's own parser as a plain function value, usable wherever a
 * reader-to-TrackingEvent function is expected.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object TrackingEventReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader)
  }
}
