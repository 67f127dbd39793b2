/*
 * Builds a ViewTrackingEvent2 from a GraphQL response by reading the __typename string, then
 * parsing the TrackingEvent fragment and storing it in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewTrackingEvent2

internal object ViewSection2ViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent2> {
  override fun invoke(reader: ResponseReader): ViewTrackingEvent2 {
    val __typename = reader.readString(ViewTrackingEvent2.RESPONSE_FIELDS[0])!!
    
    // The !! makes a missing fragment fail here with a NullPointerException, so every
    // ViewTrackingEvent2 this reader returns holds a TrackingEvent.
    val trackingEvent = reader.readFragment<TrackingEvent>(ViewTrackingEvent2.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      TrackingEvent.invoke(fragmentReader)
    }!!
    val fragments = ViewTrackingEvent2.Fragments(trackingEvent)
    return ViewTrackingEvent2(__typename = __typename, fragments = fragments)
  }
}
