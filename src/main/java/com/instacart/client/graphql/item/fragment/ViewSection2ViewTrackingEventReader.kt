/*
 * Builds an ItemData.ViewTrackingEvent from a response. The __typename and the TrackingEvent
 * fragment, read through ViewTrackingEventFragmentsTrackingEventReader, must both be non-null, or
 * the !! throws.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

object ViewSection2ViewTrackingEventReader : Function1<ResponseReader, ItemData.ViewTrackingEvent> {
    override fun invoke(responseReader: ResponseReader): ItemData.ViewTrackingEvent {
        // The cast to TrackingEvent only restates the type that the fragment reader already
        // returns.
        return ItemData.ViewTrackingEvent(responseReader.readString(ItemData.ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
            ItemData.ViewTrackingEvent.Fragments(responseReader.readFragment(ItemData.ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0], ViewTrackingEventFragmentsTrackingEventReader)!! as TrackingEvent)
        )
    }
}
