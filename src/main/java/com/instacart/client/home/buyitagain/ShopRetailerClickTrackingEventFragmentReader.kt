/*
 * Delegates each reader to TrackingEvent.invoke so that shop-retailer click events can parse their
 * shared fragment.
 */
package com.instacart.client.home.buyitagain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ShopRetailerClickTrackingEventFragmentReader : (ResponseReader) -> TrackingEvent {
  override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
