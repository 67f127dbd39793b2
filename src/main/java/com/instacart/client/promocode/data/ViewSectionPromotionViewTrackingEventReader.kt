/*
 * Reads a PromotionViewTrackingEvent: its __typename from the first response field, then its
 * TrackingEvent fragment through PromotionViewTrackingEventFragmentReader, in the same order that
 * PromotionViewTrackingEventMarshaller writes them.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.PromotionViewTrackingEvent

internal object ViewSectionPromotionViewTrackingEventReader :
    (ResponseReader) -> PromotionViewTrackingEvent {
    override fun invoke(reader: ResponseReader): PromotionViewTrackingEvent {
        // The !! on both reads throws a NullPointerException if either value comes back null.
        return PromotionViewTrackingEvent(
            reader.readString(PromotionViewTrackingEvent.RESPONSE_FIELDS[0])!!,
            PromotionViewTrackingEvent.Fragments(reader.readFragment<TrackingEvent>(
                    PromotionViewTrackingEvent.Fragments.RESPONSE_FIELDS[0],
                    PromotionViewTrackingEventFragmentReader)!!)
        )
    }
}
