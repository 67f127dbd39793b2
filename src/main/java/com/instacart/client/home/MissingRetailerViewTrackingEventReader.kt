/*
 * Builds a ViewTrackingEvent6 from a response reader: it reads the typename first, then reads the
 * tracking event fragment through ViewTrackingEvent6TrackingEventReader and wraps it in Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object MissingRetailerViewTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ViewTrackingEvent6> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent6 {
        // Both fields are required, so a null typename or fragment throws at the !! operator
        // rather than producing a partial event.
        return HomeLayoutQuery.ViewTrackingEvent6(
            __typename = reader.readString(HomeLayoutQuery.ViewTrackingEvent6.RESPONSE_FIELDS[0])!!,
            fragments = reader.readFragment(HomeLayoutQuery.ViewTrackingEvent6.Fragments.RESPONSE_FIELDS[0], ViewTrackingEvent6TrackingEventReader)!!.let { HomeLayoutQuery.ViewTrackingEvent6.Fragments(it) }
        )
    }
}
