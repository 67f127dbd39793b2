/*
 * Builds a ClickTrackingEvent5 from an Apollo ResponseReader. It reads __typename, then the
 * tracking-event fragment through ClickTrackingEvent5TrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailersClickTrackingEventReader :
    Function1<ResponseReader, HomeLayoutQuery.ClickTrackingEvent5> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent5 {
        // Each read is forced with !!, so a null __typename or fragment throws
        // NullPointerException instead of building the event.
        return HomeLayoutQuery.ClickTrackingEvent5(
            __typename = reader.readString(HomeLayoutQuery.ClickTrackingEvent5.RESPONSE_FIELDS[0])!!,
            fragments = HomeLayoutQuery.ClickTrackingEvent5.Fragments(
                trackingEvent = reader.readFragment(HomeLayoutQuery.ClickTrackingEvent5.Fragments.RESPONSE_FIELDS[0],
                    ClickTrackingEvent5TrackingEventReader)!!
            )
        )
    }
}
