/*
 * Exposes TrackingEvent construction as a ResponseReader function, so it can be passed wherever
 * Apollo expects an object reader.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEvent2TrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent(reader)
    }
}
