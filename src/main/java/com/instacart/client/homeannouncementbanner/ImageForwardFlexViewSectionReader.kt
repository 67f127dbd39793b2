/*
 * Reads one view section of the carousel query into a ViewSection. The name string is required.
 * The image, click-tracking event and view-tracking event are each parsed by their own reader
 * object and may be null.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageForwardFlexViewSectionReader1 : (ResponseReader) -> AnnouncementBannerCarouselQuery.ViewSection {
    override public fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.ViewSection =
        reader.run {
        // Only the name is asserted non-null. A missing name throws NullPointerException before
        // any nested object is read.
        val name = readString(AnnouncementBannerCarouselQuery.ViewSection.RESPONSE_FIELDS[0])!!
        // The three nested reads carry no assertion, so each yields null when its field is null,
        // and its reader is never invoked in that case.
        val mobileImage = readObject<AnnouncementBannerCarouselQuery.MobileImage>(AnnouncementBannerCarouselQuery.ViewSection.RESPONSE_FIELDS[1])
            { it -> ViewSectionMobileImageReader.invoke(it) }
        val onClickTrackingEvent = readObject<AnnouncementBannerCarouselQuery.ClickTrackingEvent>(AnnouncementBannerCarouselQuery.ViewSection.RESPONSE_FIELDS[2])
            { it -> ViewSectionClickTrackingEventReader.invoke(it) }
        val onViewTrackingEvent = readObject<AnnouncementBannerCarouselQuery.ViewTrackingEvent>(AnnouncementBannerCarouselQuery.ViewSection.RESPONSE_FIELDS[3])
            { it -> ViewSectionViewTrackingEventReader.invoke(it) }
        // The constructor arguments are positional, so their order must match ViewSection's
        // parameter order.
        AnnouncementBannerCarouselQuery.ViewSection(name, mobileImage, onClickTrackingEvent, onViewTrackingEvent)
    }
}
