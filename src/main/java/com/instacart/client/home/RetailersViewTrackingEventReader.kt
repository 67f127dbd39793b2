/*
 * Builds a ViewTrackingEvent5 from an Apollo ResponseReader. It reads __typename, then the
 * tracking-event fragment through ViewTrackingEvent5TrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailersViewTrackingEventReader :
    Function1<ResponseReader, HomeLayoutQuery.ViewTrackingEvent5> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent5 {
        // Each read is forced with !!, so a null __typename or fragment throws
        // NullPointerException instead of building the event.
        return HomeLayoutQuery.ViewTrackingEvent5(
            __typename = reader.readString(HomeLayoutQuery.ViewTrackingEvent5.RESPONSE_FIELDS[0])!!,
            fragments = HomeLayoutQuery.ViewTrackingEvent5.Fragments(
                trackingEvent = reader.readFragment(HomeLayoutQuery.ViewTrackingEvent5.Fragments.RESPONSE_FIELDS[0],
                    ViewTrackingEvent5TrackingEventReader)!!
            )
        )
    }
}
