/*
 * Reads a TrackingEvent fragment by passing the reader to TrackingEvent.invoke.
 * ViewSection2ViewTrackingEventReader uses this object for the fragment of a view tracking event.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

object ViewTrackingEventFragmentsTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(responseReader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(responseReader)
    }
}
