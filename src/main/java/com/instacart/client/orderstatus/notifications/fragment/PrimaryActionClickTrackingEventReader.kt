/*
 * Reads a PrimaryActionClickTrackingEvent from a ResponseReader. It takes __typename from
 * RESPONSE_FIELDS index 0, then parses a TrackingEvent fragment with TrackingEventReader, wraps it
 * in Fragments and passes both to the constructor.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.PrimaryActionClickTrackingEvent

internal object PrimaryActionClickTrackingEventReader : Function1<ResponseReader, PrimaryActionClickTrackingEvent> {
    override fun invoke(reader: ResponseReader): PrimaryActionClickTrackingEvent {
        val __typename: String = reader.readString(PrimaryActionClickTrackingEvent.RESPONSE_FIELDS.get(0))!!
        // Both values are required, and the !! on either read throws a NullPointerException if the
        // response lacks it.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(PrimaryActionClickTrackingEvent.Fragments.RESPONSE_FIELDS.get(0), TrackingEventReader)!!
        val fragments = PrimaryActionClickTrackingEvent.Fragments(trackingEvent)
        return PrimaryActionClickTrackingEvent(__typename, fragments)
    }

}
