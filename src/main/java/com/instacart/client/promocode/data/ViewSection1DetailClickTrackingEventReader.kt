/*
 * Reads a DetailClickTrackingEvent in two steps: its __typename string from the first response
 * field, then its TrackingEvent fragment, which is parsed by
 * PromotionViewTrackingEventFragmentReader.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.DetailClickTrackingEvent

internal object ViewSection1DetailClickTrackingEventReader :
    (ResponseReader) -> DetailClickTrackingEvent {
    override fun invoke(reader: ResponseReader): DetailClickTrackingEvent {
        // Both !! assertions throw a NullPointerException when the typename or the fragment reads
        // as null, so the response must contain both.
        return DetailClickTrackingEvent(
            reader.readString(DetailClickTrackingEvent.RESPONSE_FIELDS[0])!!,
            DetailClickTrackingEvent.Fragments(reader.readFragment<TrackingEvent>(
                    DetailClickTrackingEvent.Fragments.RESPONSE_FIELDS[0],
                    PromotionViewTrackingEventFragmentReader)!!)
        )
    }
}
