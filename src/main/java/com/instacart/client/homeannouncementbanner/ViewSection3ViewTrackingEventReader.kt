/*
 * Builds a ViewTrackingEvent3 from a GraphQL response by reading the __typename string, then
 * parsing the TrackingEvent fragment and wrapping it in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewTrackingEvent3

internal object ViewSection3ViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent3> {
  override fun invoke(reader: ResponseReader): ViewTrackingEvent3 {
    val __typename = reader.readString(ViewTrackingEvent3.RESPONSE_FIELDS[0])!!
    
    // The !! throws a NullPointerException if the fragment read returns null, so this reader never
    // returns an event without a TrackingEvent.
    val trackingEvent = reader.readFragment<TrackingEvent>(ViewTrackingEvent3.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      TrackingEvent.invoke(fragmentReader)
    }!!
    val fragments = ViewTrackingEvent3.Fragments(trackingEvent)
    return ViewTrackingEvent3(__typename = __typename, fragments = fragments)
  }
}
