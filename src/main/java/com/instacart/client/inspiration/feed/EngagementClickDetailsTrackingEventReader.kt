/*
 * Reads an EngagementClickDetailsTrackingEvent from a response object. It takes the type name
 * first, then parses the shared TrackingEvent fragment from the same object through
 * EngagementClickDetailsTrackingEventFragmentReader.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.inspiration.feed.InspirationFeedQuery.EngagementClickDetailsTrackingEvent

internal object EngagementClickDetailsTrackingEventReader : (ResponseReader) -> EngagementClickDetailsTrackingEvent {
    /**
     * Both values are required: if the reader returns null for the type name or the fragment, the
     * !! throws a NullPointerException.
     */
    override fun invoke(reader: ResponseReader): EngagementClickDetailsTrackingEvent = EngagementClickDetailsTrackingEvent(
        __typename = reader.readString(EngagementClickDetailsTrackingEvent.RESPONSE_FIELDS[0])!!,
        fragments = EngagementClickDetailsTrackingEvent.Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(EngagementClickDetailsTrackingEvent.Fragments.RESPONSE_FIELDS[0], EngagementClickDetailsTrackingEventFragmentReader)!!
        )
    )
}
