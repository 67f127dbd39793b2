/*
 * Builds a ViewSection2 from a response reader. It reads the typename string and four nested
 * objects in RESPONSE_FIELDS order, and each nested object goes to its own reader function.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.BackgroundImage
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ClickTrackingEvent2
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.LogoImage
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection2
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewTrackingEvent2

// Reads the view section of a text-with-thumbnail banner; the typename is required.
internal object AsContentManagementTextWithThumbnailFlexAnnouncementBannerViewSectionReader : Function1<ResponseReader, ViewSection2> {
  override fun invoke(reader: ResponseReader) = reader.run {
    // The !! throws NullPointerException when the typename is missing. The arguments must follow
    // the order of the ViewSection2 constructor. Each nested value is passed on as readObject
    // returns it.
    ViewSection2(readString(ViewSection2.RESPONSE_FIELDS[0])!!, readObject(ViewSection2.RESPONSE_FIELDS[1]) { ViewSection2BackgroundImageReader.invoke(it) }, readObject(ViewSection2.RESPONSE_FIELDS[2]) { ViewSection2LogoImageReader.invoke(it) }, readObject(ViewSection2.RESPONSE_FIELDS[3]) { ViewSection2ClickTrackingEventReader.invoke(it) }, readObject(ViewSection2.RESPONSE_FIELDS[4]) { ViewSection2ViewTrackingEventReader.invoke(it) })
  }
}
