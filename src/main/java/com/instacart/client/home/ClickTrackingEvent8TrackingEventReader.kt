/*
 * Wraps TrackingEvent.invoke as a function object that reads one TrackingEvent fragment from the
 * given ResponseReader and adds no logic of its own.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent8TrackingEventReader : (ResponseReader) -> TrackingEvent {
        override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
