/*
 * Builds a ClickCollectionSubjectTrackingEvent from an Apollo ResponseReader. It reads the
 * __typename string first, then the TrackingEvent fragment, and fails if either one is absent.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ClickCollectionSubjectTrackingEvent
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickCollectionSubjectTrackingEventReader : Function1<ResponseReader, ClickCollectionSubjectTrackingEvent> {
    override fun invoke(reader: ResponseReader): ClickCollectionSubjectTrackingEvent = reader.run {
        // The !! makes a missing __typename throw a NullPointerException, so an event is never
        // built with a null type name.
        val __typename = readString(ClickCollectionSubjectTrackingEvent.RESPONSE_FIELDS[0])!!
        // The tracking event is read as a fragment and wrapped into the Fragments holder
        val trackingEvent = readFragment<TrackingEvent>(ClickCollectionSubjectTrackingEvent.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
        }!!
        val fragments = ClickCollectionSubjectTrackingEvent.Fragments(trackingEvent)
        ClickCollectionSubjectTrackingEvent(__typename, fragments)
    }
}
