/*
 * Builds a NewClickTrackingEvent from an Apollo ResponseReader. It reads __typename, then the
 * tracking-event fragment through NewClickTrackingEventTrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerCollectionsNewClickTrackingEventReader :
    Function1<ResponseReader, HomeLayoutQuery.NewClickTrackingEvent> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.NewClickTrackingEvent {
        // The two !! assertions make a null __typename or missing fragment throw
        // NullPointerException, so no partially filled event is returned.
        return HomeLayoutQuery.NewClickTrackingEvent(
            __typename = reader.readString(HomeLayoutQuery.NewClickTrackingEvent.RESPONSE_FIELDS[0])!!,
            fragments = HomeLayoutQuery.NewClickTrackingEvent.Fragments(
                trackingEvent = reader.readFragment(HomeLayoutQuery.NewClickTrackingEvent.Fragments.RESPONSE_FIELDS[0],
                    NewClickTrackingEventTrackingEventReader)!!
            )
        )
    }
}
