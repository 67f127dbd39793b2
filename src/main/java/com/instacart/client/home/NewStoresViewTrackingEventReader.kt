/*
 * Builds a ViewTrackingEvent11 from a response reader: it reads the typename first, then reads the
 * tracking event fragment through ViewTrackingEvent11TrackingEventReader and wraps it in
 * Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewStoresViewTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ViewTrackingEvent11> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent11 {
        // Both fields are required, so a null typename or fragment throws at the !! operator
        // rather than producing a partial event.
        return HomeLayoutQuery.ViewTrackingEvent11(
            __typename = reader.readString(HomeLayoutQuery.ViewTrackingEvent11.RESPONSE_FIELDS[0])!!,
            fragments = reader.readFragment(HomeLayoutQuery.ViewTrackingEvent11.Fragments.RESPONSE_FIELDS[0], ViewTrackingEvent11TrackingEventReader)!!.let { HomeLayoutQuery.ViewTrackingEvent11.Fragments(it) }
        )
    }
}
