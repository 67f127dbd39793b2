/*
 * Parses a ClickCollectionTrackingEvent1 from an Apollo ResponseReader: the __typename string
 * first, then the TrackingEvent fragment, and both must be present.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ClickCollectionTrackingEvent1
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickCollectionTrackingEvent1Reader : Function1<ResponseReader, ClickCollectionTrackingEvent1> {
    override fun invoke(reader: ResponseReader): ClickCollectionTrackingEvent1 = reader.run {
        // Index 0 of RESPONSE_FIELDS holds __typename, and a null result fails the !! with a
        // NullPointerException.
        val __typename = readString(ClickCollectionTrackingEvent1.RESPONSE_FIELDS[0])!!
        // The tracking event is read as a fragment and wrapped into the Fragments holder
        val trackingEvent = readFragment<TrackingEvent>(ClickCollectionTrackingEvent1.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
        }!!
        // Because of the !! above, Fragments never receives a null TrackingEvent.
        val fragments = ClickCollectionTrackingEvent1.Fragments(trackingEvent)
        ClickCollectionTrackingEvent1(__typename, fragments)
    }
}
