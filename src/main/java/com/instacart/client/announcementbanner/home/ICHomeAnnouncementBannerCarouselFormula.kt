/*
 * Declares the contract for a formula that turns an Input describing one home banner carousel into
 * a RenderModel wrapping the adapter's carousel model. Input carries postal code, cache key, page
 * and section identifiers, an analytics tracker and three optional tracking events. Its navigate
 * callback receives announcement-banner navigation events.
 */
package com.instacart.client.announcementbanner.home

import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.announcementbanner.delegate.ICHomeBannerCarouselRenderModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.formula.IFormula

interface ICHomeAnnouncementBannerCarouselFormula :
    IFormula<ICHomeAnnouncementBannerCarouselFormula.Input, ICHomeAnnouncementBannerCarouselFormula.RenderModel> {

    /**
     * Only Announcement carousels enable auto-advance; Secondary ones keep it off.
     */
    enum class BannerType(val autoAdvanceEnabled: Boolean) {
        Announcement(true),
        Secondary(false)
    }

    data class Input(
        val bannerType: BannerType,
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: ICHomeLoadId,
        val pageName: String,
        val sectionType: String,
        val sectionContentType: String,
        val viewAnalyticsTracker: ICViewAnalyticsTracker,
        val loadTrackingEvent: TrackingEvent?,
        val clickTrackingEvent: TrackingEvent?,
        val viewTrackingEvent: TrackingEvent?,
        val navigate: (ICAnnouncementBannerNavigationEvent) -> Unit,
    )

    /**
     * A single-field wrapper around the adapter's carousel render model.
     */
    data class RenderModel(
        val adapterRenderModel: ICHomeBannerCarouselRenderModel,
    )
}
