/*
 * Builds a ClickTrackingEvent3 from one response object: it reads the type name, then the
 * TrackingEvent fragment, wraps that fragment in a Fragments holder and returns both together.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.HomeLayoutQuery.ClickTrackingEvent3

/** Reads an announcement banner's click tracking event from a response. */
internal object AnnouncementBannerClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent3> {
    override fun invoke(reader: ResponseReader): ClickTrackingEvent3 {
        val __typename: String = reader.readString(ClickTrackingEvent3.RESPONSE_FIELDS[0])!!
        // ClickTrackingEvent3TrackingEventReader parses the fragment; a null from it, or from the
        // type name read above, makes !! throw NullPointerException.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(ClickTrackingEvent3.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent3TrackingEventReader)!!
        val fragments: ClickTrackingEvent3.Fragments = ClickTrackingEvent3.Fragments(trackingEvent)

        return ClickTrackingEvent3(
            __typename = __typename,
            fragments = fragments
        )
    }
}
