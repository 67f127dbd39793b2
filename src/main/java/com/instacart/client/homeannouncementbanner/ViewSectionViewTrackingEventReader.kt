/*
 * Parses one ViewTrackingEvent from a GraphQL response. The type name is read first, then the
 * TrackingEvent fragment, which goes into Fragments before construction.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSectionViewTrackingEventReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.ViewTrackingEvent> {
  override operator fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.ViewTrackingEvent {
    // The !! throws NullPointerException if the type name is missing.
    val __typename = reader.readString(AnnouncementBannerCarouselQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], )!!

    // TrackingEvent is built from the nested fragment reader, and a null result also throws.
    val trackingEvent = reader.readFragment<TrackingEvent>(AnnouncementBannerCarouselQuery.ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      TrackingEvent(fragmentReader)
    }!!
    val fragments = AnnouncementBannerCarouselQuery.ViewTrackingEvent.Fragments(trackingEvent)
    return AnnouncementBannerCarouselQuery.ViewTrackingEvent(
     __typename,
     fragments
    )
  }
}
