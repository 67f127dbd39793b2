/*
 * Reads a SecondaryActionClickTrackingEvent from a ResponseReader. It reads __typename from
 * RESPONSE_FIELDS index 0, then the fragment field from Fragments.RESPONSE_FIELDS, parsed by
 * TrackingEventReader, and combines them.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.SecondaryActionClickTrackingEvent

internal object SecondaryActionClickTrackingEventReader : Function1<ResponseReader, SecondaryActionClickTrackingEvent> {
    override fun invoke(reader: ResponseReader): SecondaryActionClickTrackingEvent {
        val __typename: String = reader.readString(SecondaryActionClickTrackingEvent.RESPONSE_FIELDS.get(0))!!
        // A null from readFragment throws a NullPointerException at the !!, so the event cannot be
        // built without its TrackingEvent.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(SecondaryActionClickTrackingEvent.Fragments.RESPONSE_FIELDS.get(0), TrackingEventReader)!!
        val fragments = SecondaryActionClickTrackingEvent.Fragments(trackingEvent)
        return SecondaryActionClickTrackingEvent(__typename, fragments)
    }

}
