/*
 * Adapts TrackingEvent.invoke to a Function1 so the same reader can be passed wherever a
 * ResponseReader-to-TrackingEvent function is expected.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object NewViewTrackingEventTrackingEventReader :
        Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent =
            TrackingEvent.invoke(reader)
}
