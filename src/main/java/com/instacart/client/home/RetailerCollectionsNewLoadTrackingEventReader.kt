/*
 * Builds a NewLoadTrackingEvent from an Apollo ResponseReader. It reads __typename, then the
 * tracking-event fragment through NewLoadTrackingEventTrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerCollectionsNewLoadTrackingEventReader :
    Function1<ResponseReader, HomeLayoutQuery.NewLoadTrackingEvent> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.NewLoadTrackingEvent {
        // Either a null __typename or a null fragment result hits a !! and throws
        // NullPointerException, instead of producing a partial event.
        return HomeLayoutQuery.NewLoadTrackingEvent(
            __typename = reader.readString(HomeLayoutQuery.NewLoadTrackingEvent.RESPONSE_FIELDS[0])!!,
            fragments = HomeLayoutQuery.NewLoadTrackingEvent.Fragments(
                trackingEvent = reader.readFragment(HomeLayoutQuery.NewLoadTrackingEvent.Fragments.RESPONSE_FIELDS[0],
                    NewLoadTrackingEventTrackingEventReader)!!
            )
        )
    }
}
