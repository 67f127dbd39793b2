/*
 * Reads a ChevronClickTrackingEvent from an Apollo ResponseReader. The __typename string comes
 * from the first of its RESPONSE_FIELDS, then the TrackingEvent fragment is parsed by
 * TrackingEventReader and wrapped in Fragments.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.ChevronClickTrackingEvent

internal object ChevronClickTrackingEventReader : Function1<ResponseReader, ChevronClickTrackingEvent> {
    override fun invoke(reader: ResponseReader): ChevronClickTrackingEvent {
        val __typename: String = reader.readString(ChevronClickTrackingEvent.RESPONSE_FIELDS.get(0))!!
        // The !! makes an absent fragment throw a NullPointerException, as a missing typename does
        // above.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(ChevronClickTrackingEvent.Fragments.RESPONSE_FIELDS.get(0), TrackingEventReader)!!
        val fragments = ChevronClickTrackingEvent.Fragments(trackingEvent)
        return ChevronClickTrackingEvent(__typename, fragments)
    }

}
