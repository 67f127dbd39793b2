/*
 * Wraps TrackingEvent.invoke as a function object, so a ResponseReader can be read into a
 * TrackingEvent fragment.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

object ViewTrackingEvent9TrackingEventReader : Function1<ResponseReader, TrackingEvent> {

    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(reader)
    }
}
