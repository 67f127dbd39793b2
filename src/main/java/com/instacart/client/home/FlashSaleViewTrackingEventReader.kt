/*
 * Parses a flash sale's view tracking event into ViewTrackingEvent4: the type name, then a
 * TrackingEvent fragment read by ViewTrackingEvent4TrackingEventReader and wrapped in Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object FlashSaleViewTrackingEventReader : (ResponseReader) -> HomeLayoutQuery.ViewTrackingEvent4 {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent4 {
      return HomeLayoutQuery.ViewTrackingEvent4(
                __typename = reader.readString(HomeLayoutQuery.ViewTrackingEvent4.RESPONSE_FIELDS[0])!!,
                fragments = HomeLayoutQuery.ViewTrackingEvent4.Fragments(
                    reader.readFragment<TrackingEvent>(HomeLayoutQuery.ViewTrackingEvent4.Fragments.RESPONSE_FIELDS[0], ViewTrackingEvent4TrackingEventReader)!!
                )
                )
    }
}
