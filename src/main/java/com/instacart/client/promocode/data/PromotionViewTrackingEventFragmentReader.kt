/*
 * Turns a ResponseReader into a TrackingEvent by passing the reader to its constructor; the
 * readers for PromotionViewTrackingEvent and DetailClickTrackingEvent both use it.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object PromotionViewTrackingEventFragmentReader : (ResponseReader) -> TrackingEvent {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent(reader)
    }
}
