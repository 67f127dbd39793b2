/*
 * Parses one ClickTrackingEvent1 from a GraphQL response. It reads the type name, then the
 * TrackingEvent fragment, and wraps that fragment in Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewSection1ClickTrackingEventReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.ClickTrackingEvent1> {
  override operator fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.ClickTrackingEvent1 {
    // The !! throws NullPointerException when the type name is absent, so no object is built
    // without one.
    val __typename = reader.readString(AnnouncementBannerCarouselQuery.ClickTrackingEvent1.RESPONSE_FIELDS[0], )!!

    // The lambda passes the nested fragment reader to the TrackingEvent constructor.
    val trackingEvent = reader.readFragment<TrackingEvent>(AnnouncementBannerCarouselQuery.ClickTrackingEvent1.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
      TrackingEvent(fragmentReader)
    }!!
    val fragments = AnnouncementBannerCarouselQuery.ClickTrackingEvent1.Fragments(trackingEvent)
    return AnnouncementBannerCarouselQuery.ClickTrackingEvent1(
     __typename,
     fragments
    )
  }
}
