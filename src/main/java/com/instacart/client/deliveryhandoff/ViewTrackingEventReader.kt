/*
 * Builds a ViewTrackingEvent from an Apollo response reader. It reads __typename first, then the
 * TrackingEvent fragment wrapped in ViewTrackingEvent.Fragments. This is the object
 * TrackingMarshaller writes back through viewTrackingEvent's marshaller.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery.ViewTrackingEvent
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewTrackingEventReader : (ResponseReader) -> ViewTrackingEvent {
    override fun invoke(reader: ResponseReader): ViewTrackingEvent {
        // The fragment read is non-null asserted, so a response without the TrackingEvent fragment
        // fails here rather than producing an event with no data.
        return ViewTrackingEvent(
            reader.readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
            ViewTrackingEvent.Fragments(
                reader.readFragment<TrackingEvent>(
                    ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0],
                    { reader -> TrackingEvent(reader) }
                )!!
            )
        )
    }
}
