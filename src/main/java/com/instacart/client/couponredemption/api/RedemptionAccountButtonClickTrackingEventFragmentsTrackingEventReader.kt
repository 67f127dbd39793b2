/*
 * Singleton function that parses the shared TrackingEvent fragment from a ResponseReader by
 * delegating to TrackingEvent.invoke. It holds no state between calls.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object RedemptionAccountButtonClickTrackingEventFragmentsTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(
            reader
        )
    }
}
