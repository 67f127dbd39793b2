/*
 * Reads a ViewTrackingEvent from a ResponseReader: first the __typename string, then a
 * TrackingEvent fragment parsed by TrackingEventReader, wrapped in Fragments.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData.ViewTrackingEvent

internal object ViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent> {
    override fun invoke(reader: ResponseReader): ViewTrackingEvent {
        val __typename: String = reader.readString(ViewTrackingEvent.RESPONSE_FIELDS.get(0))!!
        // A missing fragment throws a NullPointerException here, just as a missing typename does
        // above.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(ViewTrackingEvent.Fragments.RESPONSE_FIELDS.get(0), TrackingEventReader)!!
        val fragments = ViewTrackingEvent.Fragments(trackingEvent)
        return ViewTrackingEvent(__typename, fragments)
    }

}
