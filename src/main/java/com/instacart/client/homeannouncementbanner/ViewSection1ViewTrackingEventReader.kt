/*
 * Parses one ViewTrackingEvent1 from a GraphQL response. The type name is read first, then the
 * TrackingEvent fragment, which is wrapped in Fragments before construction.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSection1ViewTrackingEventReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.ViewTrackingEvent1> {
  override operator fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.ViewTrackingEvent1 {
    // The !! throws NullPointerException if the type name is absent.
    val __typename = reader.readString(AnnouncementBannerCarouselQuery.ViewTrackingEvent1.RESPONSE_FIELDS[0], )!!

    // The TrackingEvent is built from the nested fragment reader, and a null result also throws.
    val trackingEvent = reader.readFragment<TrackingEvent>(AnnouncementBannerCarouselQuery.ViewTrackingEvent1.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      TrackingEvent(fragmentReader)
    }!!
    val fragments = AnnouncementBannerCarouselQuery.ViewTrackingEvent1.Fragments(trackingEvent)
    return AnnouncementBannerCarouselQuery.ViewTrackingEvent1(
     __typename,
     fragments
    )
  }
}
