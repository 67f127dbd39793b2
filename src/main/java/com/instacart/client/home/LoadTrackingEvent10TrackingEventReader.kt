/*
 * Function object that reads a TrackingEvent fragment from a ResponseReader, leaving all parsing
 * to TrackingEvent's own invoke.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object LoadTrackingEvent10TrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}
