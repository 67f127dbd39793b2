/*
 * Builds a LoadTrackingEvent3 from one response object by reading its type name, then its
 * TrackingEvent fragment, which is wrapped in a Fragments holder before both go into the result.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.HomeLayoutQuery.LoadTrackingEvent3

/** Reads an announcement banner's load tracking event from a response. */
internal object AnnouncementBannerLoadTrackingEventReader : Function1<ResponseReader, LoadTrackingEvent3> {
    override fun invoke(reader: ResponseReader): LoadTrackingEvent3 {
        // Type name and fragment are both required; a null from either read makes !! throw
        // NullPointerException.
        val __typename: String = reader.readString(LoadTrackingEvent3.RESPONSE_FIELDS[0])!!
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(LoadTrackingEvent3.Fragments.RESPONSE_FIELDS[0], LoadTrackingEvent3TrackingEventReader)!!
        val fragments: LoadTrackingEvent3.Fragments = LoadTrackingEvent3.Fragments(trackingEvent)

        return LoadTrackingEvent3(
            __typename = __typename,
            fragments = fragments
        )
    }
}
