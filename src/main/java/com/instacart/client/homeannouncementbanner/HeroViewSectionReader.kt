/*
 * Reads the hero banner's view section: the type name, then an optional mobile image and optional
 * click and view tracking events, each parsed by its own ViewSection3 reader.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ClickTrackingEvent3
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.MobileImage2
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection3
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewTrackingEvent3

object HeroViewSectionReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.ViewSection3> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.ViewSection3 {
    val _typename: String = reader.readString(ViewSection3.RESPONSE_FIELDS[0])!!
    // None of these three objects is forced with `!!`, so a section with no image or no tracking
    // events still builds, carrying nulls that callers must handle.
    val mobileImage: MobileImage2? = reader.readObject<MobileImage2>(ViewSection3.RESPONSE_FIELDS[1], ViewSection3MobileImageReader)
    val clickTrackingEvent: ClickTrackingEvent3? = reader.readObject<ClickTrackingEvent3>(ViewSection3.RESPONSE_FIELDS[2], ViewSection3ClickTrackingEventReader)
    val viewTrackingEvent: ViewTrackingEvent3? = reader.readObject<ViewTrackingEvent3>(ViewSection3.RESPONSE_FIELDS[3], ViewSection3ViewTrackingEventReader)
    return AnnouncementBannerCarouselQuery.ViewSection3(
      __typename = _typename,
      mobileImage = mobileImage,
      clickTrackingEvent = clickTrackingEvent,
      viewTrackingEvent = viewTrackingEvent
    )
  }
}
