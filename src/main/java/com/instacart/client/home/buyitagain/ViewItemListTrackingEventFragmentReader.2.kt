/*
 * Exposes the shared TrackingEvent fragment parser as a Function1 object so it can be passed as a
 * reader; it adds nothing.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewItemListTrackingEventFragmentReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
