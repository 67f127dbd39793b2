/*
 * Builds an AnnouncementBanner from a ResponseReader: the type name, then the click, load and view
 * tracking events, each read as a nested object by its own AnnouncementBanner reader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalHomeAnnouncementBannerReader : (ResponseReader) -> HomeLayoutQuery.AnnouncementBanner {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.AnnouncementBanner {
      return HomeLayoutQuery.AnnouncementBanner(
                __typename = reader.readString(HomeLayoutQuery.AnnouncementBanner.RESPONSE_FIELDS[0])!!,
                clickTrackingEvent = reader.readObject<HomeLayoutQuery.ClickTrackingEvent3>(HomeLayoutQuery.AnnouncementBanner.RESPONSE_FIELDS[1], AnnouncementBannerClickTrackingEventReader),
                loadTrackingEvent = reader.readObject<HomeLayoutQuery.LoadTrackingEvent3>(HomeLayoutQuery.AnnouncementBanner.RESPONSE_FIELDS[2], AnnouncementBannerLoadTrackingEventReader),
                viewTrackingEvent = reader.readObject<HomeLayoutQuery.ViewTrackingEvent3>(HomeLayoutQuery.AnnouncementBanner.RESPONSE_FIELDS[3], AnnouncementBannerViewTrackingEventReader)
                )
    }
}
