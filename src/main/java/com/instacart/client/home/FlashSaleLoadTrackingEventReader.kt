/*
 * Parses a flash sale's load tracking event into LoadTrackingEvent4: the type name, then a
 * TrackingEvent fragment read by LoadTrackingEvent4TrackingEventReader and wrapped in Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object FlashSaleLoadTrackingEventReader : (ResponseReader) -> HomeLayoutQuery.LoadTrackingEvent4 {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent4 {
      return HomeLayoutQuery.LoadTrackingEvent4(
                __typename = reader.readString(HomeLayoutQuery.LoadTrackingEvent4.RESPONSE_FIELDS[0])!!,
                fragments = HomeLayoutQuery.LoadTrackingEvent4.Fragments(
                    reader.readFragment<TrackingEvent>(HomeLayoutQuery.LoadTrackingEvent4.Fragments.RESPONSE_FIELDS[0], LoadTrackingEvent4TrackingEventReader)!!
                )
                )
    }
}
