package com.instacart.client.announcementbanner.home

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection

/**
 * The carousel moved to the banner at position. It is reported with that banner's own view
 * tracking event; a banner without one, or a position outside the carousel, reports nothing.
 */
data class ICCarouselBannerViewEventV2(
    val carousel: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>?,
    val position: Int,
) {
    val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>?
        get() = carousel?.elements?.getOrNull(position)

    // Only one banner variant is set per element.
    val trackingEvent: TrackingEvent?
        get() {
            val banner = element?.data ?: return null
            return banner.asContentManagementImageForwardFlexAnnouncementBanner?.viewSection?.viewTrackingEvent?.fragments?.trackingEvent
                ?: banner.asContentManagementSecondaryAnnouncementBanner?.viewSection?.viewTrackingEvent?.fragments?.trackingEvent
                ?: banner.asContentManagementTextWithThumbnailFlexAnnouncementBanner?.viewSection?.viewTrackingEvent?.fragments?.trackingEvent
                ?: banner.asContentManagementHeroAnnouncementBanner?.viewSection?.viewTrackingEvent?.fragments?.trackingEvent
        }
}

/**
 * Sends the banner's view event with its properties, its rank in the carousel and its element load id.
 */
fun ICAnalyticsInterface.track(event: ICCarouselBannerViewEventV2) {
    val element = event.element ?: return
    val trackingEvent = event.trackingEvent ?: return
    track(
        trackingEvent.name,
        trackingEvent.properties.value + mapOf(
            "in_section_rank" to event.position,
            "element_load_id" to element.elementLoadId
        )
    )
}
