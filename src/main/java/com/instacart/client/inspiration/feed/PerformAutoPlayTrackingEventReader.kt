/*
 * Parses a PerformAutoPlayTrackingEvent from a response object. The type name comes first, then
 * the TrackingEvent fragment is read through PerformAutoPlayTrackingEventFragmentReader.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.inspiration.feed.InspirationFeedQuery.PerformAutoPlayTrackingEvent

internal object PerformAutoPlayTrackingEventReader : (ResponseReader) -> PerformAutoPlayTrackingEvent {
    /**
     * Both reads are forced non-null, so a response missing either value fails with
     * NullPointerException.
     */
    override fun invoke(reader: ResponseReader): PerformAutoPlayTrackingEvent = PerformAutoPlayTrackingEvent(
        __typename = reader.readString(PerformAutoPlayTrackingEvent.RESPONSE_FIELDS[0])!!,
        fragments = PerformAutoPlayTrackingEvent.Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(PerformAutoPlayTrackingEvent.Fragments.RESPONSE_FIELDS[0], PerformAutoPlayTrackingEventFragmentReader)!!
        )
    )
}
