/*
 * Builds a LoadTrackingEvent2 from one response object by reading its type name, then its
 * TrackingEvent fragment, which is wrapped in a Fragments holder before both go into the result.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.HomeLayoutQuery.LoadTrackingEvent2

/** Reads a category filter list's load tracking event from a response. */
internal object CategoryFilterListLoadTrackingEventReader : Function1<ResponseReader, LoadTrackingEvent2> {
    override fun invoke(reader: ResponseReader): LoadTrackingEvent2 {
        val __typename: String = reader.readString(LoadTrackingEvent2.RESPONSE_FIELDS[0])!!
        // LoadTrackingEvent2TrackingEventReader parses the fragment; a null here or for the type
        // name makes !! throw NullPointerException.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(LoadTrackingEvent2.Fragments.RESPONSE_FIELDS[0], LoadTrackingEvent2TrackingEventReader)!!
        val fragments: LoadTrackingEvent2.Fragments = LoadTrackingEvent2.Fragments(trackingEvent)

        return LoadTrackingEvent2(
            __typename = __typename,
            fragments = fragments
        )
    }
}
