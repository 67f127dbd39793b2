/*
 * Parses a flash sale's click tracking event into ClickTrackingEvent4: the type name, then a
 * TrackingEvent fragment read by ClickTrackingEvent4TrackingEventReader and wrapped in Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object FlashSaleClickTrackingEventReader : (ResponseReader) -> HomeLayoutQuery.ClickTrackingEvent4 {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent4 {
      return HomeLayoutQuery.ClickTrackingEvent4(
                __typename = reader.readString(HomeLayoutQuery.ClickTrackingEvent4.RESPONSE_FIELDS[0])!!,
                fragments = HomeLayoutQuery.ClickTrackingEvent4.Fragments(
                    reader.readFragment<TrackingEvent>(HomeLayoutQuery.ClickTrackingEvent4.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent4TrackingEventReader)!!
                )
                )
    }
}
