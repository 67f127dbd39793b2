/*
 * Builds a ClickTrackingEvent2 from a GraphQL response by reading the __typename string first,
 * then parsing the TrackingEvent fragment and wrapping it in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ClickTrackingEvent2

internal object ViewSection2ClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent2> {
  override fun invoke(reader: ResponseReader): ClickTrackingEvent2 {
    val __typename = reader.readString(ClickTrackingEvent2.RESPONSE_FIELDS[0])!!
    
    // The !! turns a null fragment result into a NullPointerException, so this reader expects
    // every response to carry the TrackingEvent fragment.
    val trackingEvent = reader.readFragment<TrackingEvent>(ClickTrackingEvent2.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      TrackingEvent.invoke(fragmentReader)
    }!!
    val fragments = ClickTrackingEvent2.Fragments(trackingEvent)
    return ClickTrackingEvent2(__typename = __typename, fragments = fragments)
  }
}
