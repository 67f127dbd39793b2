/*
 * Builds a ClickTrackingEvent3 from a GraphQL response by reading the __typename string first,
 * then parsing the TrackingEvent fragment into a Fragments wrapper.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ClickTrackingEvent3

internal object ViewSection3ClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent3> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent3 {
    val __typename = reader.readString(ClickTrackingEvent3.RESPONSE_FIELDS[0])!!
    
    // If the fragment read yields null, the !! throws a NullPointerException, so the fragment is
    // treated as required.
    val trackingEvent = reader.readFragment<TrackingEvent>(ClickTrackingEvent3.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      TrackingEvent.invoke(fragmentReader)
    }!!
    val fragments = ClickTrackingEvent3.Fragments(trackingEvent)
    return ClickTrackingEvent3(__typename = __typename, fragments = fragments)
  }
}
