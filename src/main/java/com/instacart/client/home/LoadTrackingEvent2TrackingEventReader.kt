/*
 * Wraps TrackingEvent.invoke as a (ResponseReader) -> TrackingEvent function object, so it can be
 * passed wherever a fragment reader is expected.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object LoadTrackingEvent2TrackingEventReader : (ResponseReader) -> TrackingEvent {
    override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
