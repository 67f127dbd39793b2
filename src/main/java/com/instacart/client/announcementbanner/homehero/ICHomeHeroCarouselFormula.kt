/*
 * Declares the contract for a formula that turns announcement-banner data into a hero carousel
 * header. Input bundles cache and postal-code keys, the home load id, an analytics tracker,
 * optional tracking events and a navigation callback. Output wraps the single carousel header that
 * the caller renders.
 */
package com.instacart.client.announcementbanner.homehero

import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.formula.IFormula

interface ICHomeHeroCarouselFormula : IFormula<ICHomeHeroCarouselFormula.Input, ICHomeHeroCarouselFormula.Output> {
    /**
     * Each tracking event may be null; the implementation forwards all three unchanged to the
     * banner formula.
     */
    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: ICHomeLoadId,
        val showNavigationIconBackground: Boolean,
        val viewAnalyticsTracker: ICViewAnalyticsTracker,
        val loadTrackingEvent: TrackingEvent?,
        val clickTrackingEvent: TrackingEvent?,
        val viewTrackingEvent: TrackingEvent?,
        val navigate: (ICAnnouncementBannerNavigationEvent) -> Unit
    )

    data class Output(
        val heroCarousel: VisualHeader.HeroCarouselHeader
    )
}
