/*
 * Reads one secondary-banner view section into a ViewSection1. The name string is required. The
 * image and the two tracking events are parsed by the ViewSection1 reader objects and are
 * nullable.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader

internal object SecondaryViewSectionReader1 : (ResponseReader) -> AnnouncementBannerCarouselQuery.ViewSection1 {
    override public fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.ViewSection1 =
        reader.run {
        // Only the name is asserted. If it is missing, the read throws NullPointerException before
        // any nested object is parsed.
        val name = readString(AnnouncementBannerCarouselQuery.ViewSection1.RESPONSE_FIELDS[0])!!
        // These reads have no assertion, so a null field gives null, and the nested reader is
        // skipped for it.
        val mobileImage = readObject<AnnouncementBannerCarouselQuery.MobileImage1>(AnnouncementBannerCarouselQuery.ViewSection1.RESPONSE_FIELDS[1])
            { it -> ViewSection1MobileImageReader.invoke(it) }
        val onClickTrackingEvent = readObject<AnnouncementBannerCarouselQuery.ClickTrackingEvent1>(AnnouncementBannerCarouselQuery.ViewSection1.RESPONSE_FIELDS[2])
            { it -> ViewSection1ClickTrackingEventReader.invoke(it) }
        val onViewTrackingEvent = readObject<AnnouncementBannerCarouselQuery.ViewTrackingEvent1>(AnnouncementBannerCarouselQuery.ViewSection1.RESPONSE_FIELDS[3])
            { it -> ViewSection1ViewTrackingEventReader.invoke(it) }
        // The arguments are positional and must follow ViewSection1's parameter order.
        AnnouncementBannerCarouselQuery.ViewSection1(name, mobileImage, onClickTrackingEvent, onViewTrackingEvent)
    }
}
