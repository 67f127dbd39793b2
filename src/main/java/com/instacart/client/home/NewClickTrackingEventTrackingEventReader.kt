/*
 * Reads a TrackingEvent fragment by handing the reader straight to TrackingEvent.invoke, with no
 * added fields or checks.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object NewClickTrackingEventTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(reader)
    }
}
