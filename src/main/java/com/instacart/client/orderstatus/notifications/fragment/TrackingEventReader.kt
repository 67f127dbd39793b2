/*
 * Passes the reader straight to TrackingEvent(reader), which parses the fragment, so that a reader
 * function is available wherever one is expected.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object TrackingEventReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent(reader)
  }
}
