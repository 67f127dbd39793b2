/*
 * Builds a ViewTrackingEvent3 from one response object: the type name is read first, then the
 * TrackingEvent fragment, which goes into a Fragments holder alongside the type name in the
 * result.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.HomeLayoutQuery.ViewTrackingEvent3

/** Reads an announcement banner's view tracking event from a response. */
internal object AnnouncementBannerViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent3> {
    override fun invoke(reader: ResponseReader): ViewTrackingEvent3 {
        val __typename: String = reader.readString(ViewTrackingEvent3.RESPONSE_FIELDS[0])!!
        // ViewTrackingEvent3TrackingEventReader parses the fragment; a null here, or a null type
        // name above, makes !! throw NullPointerException.
        val trackingEvent: TrackingEvent = reader.readFragment<TrackingEvent>(ViewTrackingEvent3.Fragments.RESPONSE_FIELDS[0], ViewTrackingEvent3TrackingEventReader)!!
        val fragments: ViewTrackingEvent3.Fragments = ViewTrackingEvent3.Fragments(trackingEvent)

        return ViewTrackingEvent3(
            __typename = __typename,
            fragments = fragments
        )
    }
}
