/*
 * Stateless singleton that parses the TrackingEvent fragment from a ResponseReader. Its body is
 * the same as that of SecondaryButtonClickTrackingEventFragmentsTrackingEventReader.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object RedemptionResultTrackingEventFragmentsTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(
            reader
        )
    }
}
