/*
 * Builds a ViewTrackingEvent2 from one response object: the type name is read first, then the
 * TrackingEvent fragment, which goes into a Fragments holder alongside the type name in the
 * result.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.HomeLayoutQuery.ViewTrackingEvent2

/** Reads a category filter list's view tracking event from a response. */
internal object CategoryFilterListViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent2> {
    override fun invoke(reader: ResponseReader): ViewTrackingEvent2 {
        val __typename: String = reader.readString(ViewTrackingEvent2.RESPONSE_FIELDS[0])!!
        // ViewTrackingEvent2TrackingEventReader parses the fragment; both reads are required, so a
        // null from either makes !! throw NullPointerException.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(ViewTrackingEvent2.Fragments.RESPONSE_FIELDS[0], ViewTrackingEvent2TrackingEventReader)!!
        val fragments: ViewTrackingEvent2.Fragments = ViewTrackingEvent2.Fragments(trackingEvent)

        return ViewTrackingEvent2(
            __typename = __typename,
            fragments = fragments
        )
    }
}
