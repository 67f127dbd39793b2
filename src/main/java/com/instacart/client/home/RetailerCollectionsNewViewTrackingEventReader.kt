/*
 * Builds a NewViewTrackingEvent from an Apollo ResponseReader. It reads __typename, then the
 * tracking-event fragment through NewViewTrackingEventTrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerCollectionsNewViewTrackingEventReader :
    Function1<ResponseReader, HomeLayoutQuery.NewViewTrackingEvent> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.NewViewTrackingEvent {
        // Both reads are asserted with !!, so a null __typename or null fragment throws
        // NullPointerException rather than returning a partial event.
        return HomeLayoutQuery.NewViewTrackingEvent(
            __typename = reader.readString(HomeLayoutQuery.NewViewTrackingEvent.RESPONSE_FIELDS[0])!!,
            fragments = HomeLayoutQuery.NewViewTrackingEvent.Fragments(
                trackingEvent = reader.readFragment(HomeLayoutQuery.NewViewTrackingEvent.Fragments.RESPONSE_FIELDS[0],
                    NewViewTrackingEventTrackingEventReader)!!
            )
        )
    }
}
