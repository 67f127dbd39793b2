/*
 * Wraps TrackingEvent.invoke in a Function1 object so the shared fragment parser can be passed as
 * a reader; it adds no logic.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ShopRetailerClickTrackingEventFragmentReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
