/*
 * Adapts TrackingEvent's own reader to the function type that readFragment accepts, so
 * PerformAutoPlayTrackingEventReader can parse the shared fragment.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object PerformAutoPlayTrackingEventFragmentReader : (ResponseReader) -> TrackingEvent {
    override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
