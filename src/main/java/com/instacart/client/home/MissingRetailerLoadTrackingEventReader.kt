/*
 * Builds a LoadTrackingEvent6 from a response reader: it reads the typename first, then reads the
 * tracking event fragment through LoadTrackingEvent6TrackingEventReader and wraps it in Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object MissingRetailerLoadTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent6> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent6 {
        // Both fields are required, so a null typename or fragment throws at the !! operator
        // rather than producing a partial event.
        return HomeLayoutQuery.LoadTrackingEvent6(
            __typename = reader.readString(HomeLayoutQuery.LoadTrackingEvent6.RESPONSE_FIELDS[0])!!,
            fragments = reader.readFragment(HomeLayoutQuery.LoadTrackingEvent6.Fragments.RESPONSE_FIELDS[0], LoadTrackingEvent6TrackingEventReader)!!.let { HomeLayoutQuery.LoadTrackingEvent6.Fragments(it) }
        )
    }
}
