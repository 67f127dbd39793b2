/*
 * Reads a TrackingEvent fragment from a ResponseReader by passing the reader unchanged to
 * TrackingEvent.invoke.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

object LoadTrackingEventTrackingReader {
    operator fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(reader)
    }
}
