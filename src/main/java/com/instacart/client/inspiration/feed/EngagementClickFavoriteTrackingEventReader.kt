/*
 * Parses an EngagementClickFavoriteTrackingEvent by reading its type name and then delegating the
 * embedded TrackingEvent fragment to EngagementClickFavoriteTrackingEventFragmentReader.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.inspiration.feed.InspirationFeedQuery.EngagementClickFavoriteTrackingEvent

internal object EngagementClickFavoriteTrackingEventReader : (ResponseReader) -> EngagementClickFavoriteTrackingEvent {
    /**
     * Neither the type name nor the fragment may be null; either gap throws through !! rather than
     * yielding an incomplete event.
     */
    override fun invoke(reader: ResponseReader): EngagementClickFavoriteTrackingEvent = EngagementClickFavoriteTrackingEvent(
        __typename = reader.readString(EngagementClickFavoriteTrackingEvent.RESPONSE_FIELDS[0])!!,
        fragments = EngagementClickFavoriteTrackingEvent.Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(EngagementClickFavoriteTrackingEvent.Fragments.RESPONSE_FIELDS[0], EngagementClickFavoriteTrackingEventFragmentReader)!!
        )
    )
}
