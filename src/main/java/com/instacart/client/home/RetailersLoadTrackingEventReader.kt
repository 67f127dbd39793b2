/*
 * Builds a LoadTrackingEvent5 from an Apollo ResponseReader. It reads __typename, then the
 * tracking-event fragment through LoadTrackingEvent5TrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailersLoadTrackingEventReader :
    Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent5> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent5 {
        // Each read is forced with !!, so a null __typename or fragment throws
        // NullPointerException instead of building the event.
        return HomeLayoutQuery.LoadTrackingEvent5(
            __typename = reader.readString(HomeLayoutQuery.LoadTrackingEvent5.RESPONSE_FIELDS[0])!!,
            fragments = HomeLayoutQuery.LoadTrackingEvent5.Fragments(
                trackingEvent = reader.readFragment(HomeLayoutQuery.LoadTrackingEvent5.Fragments.RESPONSE_FIELDS[0],
                    LoadTrackingEvent5TrackingEventReader)!!
            )
        )
    }
}
