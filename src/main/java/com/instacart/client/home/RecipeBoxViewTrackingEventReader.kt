/*
 * Builds a ViewTrackingEvent1 from an Apollo ResponseReader. It reads the __typename string, then
 * the tracking-event fragment through ViewTrackingEvent1FragmentReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeBoxViewTrackingEventReader :
    Function1<ResponseReader, HomeLayoutQuery.ViewTrackingEvent1> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent1 {
        // Both reads end in !!, so a null __typename or fragment throws NullPointerException
        // instead of yielding a partial event.
        return HomeLayoutQuery.ViewTrackingEvent1(
            __typename = reader.readString(HomeLayoutQuery.ViewTrackingEvent1.RESPONSE_FIELDS[0])!!,
            fragments = HomeLayoutQuery.ViewTrackingEvent1.Fragments(
                trackingEvent = reader.readFragment(HomeLayoutQuery.ViewTrackingEvent1.Fragments.RESPONSE_FIELDS[0],
                    ViewTrackingEvent1FragmentReader)!!
            )
        )
    }
}
