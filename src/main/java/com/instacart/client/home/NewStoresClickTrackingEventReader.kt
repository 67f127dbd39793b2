/*
 * Builds a ClickTrackingEvent11 from a response reader: it reads the typename first, then reads
 * the tracking event fragment through ClickTrackingEvent11TrackingEventReader and wraps it in
 * Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewStoresClickTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ClickTrackingEvent11> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent11 {
        // Both fields are required, so a null typename or fragment throws at the !! operator
        // rather than producing a partial event.
        return HomeLayoutQuery.ClickTrackingEvent11(
            __typename = reader.readString(HomeLayoutQuery.ClickTrackingEvent11.RESPONSE_FIELDS[0])!!,
            fragments = reader.readFragment(HomeLayoutQuery.ClickTrackingEvent11.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent11TrackingEventReader)!!.let { HomeLayoutQuery.ClickTrackingEvent11.Fragments(it) }
        )
    }
}
