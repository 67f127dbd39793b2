/*
 * Builds a HomeLayoutQuery.ClickTrackingEvent6 from a ResponseReader by reading the type name from
 * its first response field, then reading the fragment through
 * ClickTrackingEvent6TrackingEventReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object MissingRetailerClickTrackingEventReader : (ResponseReader) -> HomeLayoutQuery.ClickTrackingEvent6 {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent6 =
        HomeLayoutQuery.ClickTrackingEvent6(
            reader.readString(HomeLayoutQuery.ClickTrackingEvent6.RESPONSE_FIELDS[0])!!,
            HomeLayoutQuery.ClickTrackingEvent6.Fragments(
                reader.readFragment(HomeLayoutQuery.ClickTrackingEvent6.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent6TrackingEventReader)!!
            )
        )
}
