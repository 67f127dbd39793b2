/*
 * Builds a LoadTrackingEvent11 from a response reader: it reads the typename first, then reads the
 * tracking event fragment through LoadTrackingEvent11TrackingEventReader and wraps it in
 * Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewStoresLoadTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent11> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent11 {
        // Both fields are required, so a null typename or fragment throws at the !! operator
        // rather than producing a partial event.
        return HomeLayoutQuery.LoadTrackingEvent11(
            __typename = reader.readString(HomeLayoutQuery.LoadTrackingEvent11.RESPONSE_FIELDS[0])!!,
            fragments = reader.readFragment(HomeLayoutQuery.LoadTrackingEvent11.Fragments.RESPONSE_FIELDS[0], LoadTrackingEvent11TrackingEventReader)!!.let { HomeLayoutQuery.LoadTrackingEvent11.Fragments(it) }
        )
    }
}
