/*
 * Passes the reader straight to TrackingEvent.invoke, letting the shared fragment parser be handed
 * around as a Function1 object.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewMoreClickTrackingEventFragmentReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
