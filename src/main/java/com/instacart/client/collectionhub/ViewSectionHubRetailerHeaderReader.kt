/*
 * Reads a HubRetailerHeaderClickTrackingEvent. The type name comes from the event's first response
 * field, and the TrackingEvent fragment is read through HubRetailerHeaderTrackingEventReader using
 * the first entry of the Fragments response fields.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CollectionProductsQuery.HubRetailerHeaderClickTrackingEvent
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSectionHubRetailerHeaderReader : (ResponseReader) -> HubRetailerHeaderClickTrackingEvent {
    override fun invoke(reader: ResponseReader): HubRetailerHeaderClickTrackingEvent {
        // Both reads assert non-null, so a missing type name or fragment throws instead of
        // yielding a partial event.
        return HubRetailerHeaderClickTrackingEvent(
            __typename = reader.readString(HubRetailerHeaderClickTrackingEvent.RESPONSE_FIELDS[0])!!,
            fragments = HubRetailerHeaderClickTrackingEvent.Fragments(
                trackingEvent = reader.readFragment<TrackingEvent>(
                    HubRetailerHeaderClickTrackingEvent.Fragments.RESPONSE_FIELDS.get(0),
                    HubRetailerHeaderTrackingEventReader
                )!!
            )
        )
    }
}
