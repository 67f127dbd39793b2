/*
 * Builds a ClickTrackingEvent2 from one response object: it reads the type name, then the
 * TrackingEvent fragment, wraps that fragment in a Fragments holder and returns both together.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.HomeLayoutQuery.ClickTrackingEvent2

/** Reads a category filter list's click tracking event from a response. */
internal object CategoryFilterListClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent2> {
    override fun invoke(reader: ResponseReader): ClickTrackingEvent2 {
        val __typename: String = reader.readString(ClickTrackingEvent2.RESPONSE_FIELDS[0])!!
        // ClickTrackingEvent2TrackingEventReader parses the fragment; a null from it, or from the
        // type name read above, makes !! throw NullPointerException.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(ClickTrackingEvent2.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent2TrackingEventReader)!!
        val fragments: ClickTrackingEvent2.Fragments = ClickTrackingEvent2.Fragments(trackingEvent)

        return ClickTrackingEvent2(
            __typename = __typename,
            fragments = fragments
        )
    }
}
