/*
 * Adapts the shared TrackingEvent fragment parser to the Function1 reader shape, so it can be
 * passed wherever a reader function is expected.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ExpressHeaderTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader): TrackingEvent {
    return TrackingEvent.invoke(reader)
  }
}
