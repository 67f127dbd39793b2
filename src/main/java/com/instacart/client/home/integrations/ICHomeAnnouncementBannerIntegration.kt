/*
 * Produces the home announcement banner carousel, or nothing. apply first picks the banner type,
 * letting a developer override replace the layout's choice. Then, only when the response has an
 * announcement banner and the postal code is not blank, it runs the carousel child formula with
 * the banner's tracking events and with keys and analytics names tied to that type. Navigation
 * events from the carousel are routed to the matching home input or to the retailer or collection
 * callback. The carousel model is returned only if it holds at least one banner.
 */
package com.instacart.client.home.integrations

import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.announcementbanner.home.ICHomeAnnouncementBannerCarouselFormula
import com.instacart.client.home.ICHomeBannerType
import com.instacart.client.home.ICHomeDeveloperConfig

class ICHomeAnnouncementBannerIntegration(
    private val announcementBannerCarouselFormula: ICHomeAnnouncementBannerCarouselFormula
) {
    fun apply(config: ICHomeContentConfig): List<Any> {
        val originalAnnouncementBanner = config.response.home.announcementBanner
        // Only NoOverride consults config.layout; any other override value fixes the type
        // regardless of the layout.
        val bannerType = when (ICHomeDeveloperConfig.bannerRefreshVariantOverride) {
            ICHomeDeveloperConfig.BannerRefreshVariant.NoOverride -> ICHomeBannerType.bannerType(config.layout)
            ICHomeDeveloperConfig.BannerRefreshVariant.Control -> ICHomeAnnouncementBannerCarouselFormula.BannerType.Announcement
            ICHomeDeveloperConfig.BannerRefreshVariant.SecondaryOnly, ICHomeDeveloperConfig.BannerRefreshVariant.HeroAndSecondary -> ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary
        }
        if (originalAnnouncementBanner != null && !config.postalCode.isNullOrBlank()) {
            // Secondary banners use "home_secondary" and the secondary analytics names. Every
            // other type shares "home" and "announcement_banner". The page view name and click
            // name are always equal.
            val key = if (bannerType == ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary) {
                "home_secondary"
            } else {
                "home"
            }

            val pageViewName = if (bannerType == ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary) {
                "secondary_announcement_banner"
            } else {
                "announcement_banner"
            }

            val clickName = if (bannerType == ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary) {
                "secondary_announcement_banner"
            } else {
                "announcement_banner"
            }
            val carouselRenderModel = config.context.child(
                announcementBannerCarouselFormula,
                ICHomeAnnouncementBannerCarouselFormula.Input(
                    bannerType,
                    config.cacheKey,
                    config.postalCode,
                    config.response.homeLoadId,
                    key,
                    pageViewName,
                    clickName,
                    config.viewAnalyticsTracker,
                    originalAnnouncementBanner.loadTrackingEvent?.fragments?.trackingEvent,
                    originalAnnouncementBanner.clickTrackingEvent?.fragments?.trackingEvent,
                    originalAnnouncementBanner.viewTrackingEvent?.fragments?.trackingEvent,
                    { navigation ->
                        when (navigation) {
                            is ICAnnouncementBannerNavigationEvent.CategorySurface -> {
                                config.input.onNavigateToCategorySurface.invoke(navigation.categorySurfaceType)
                            }
                            is ICAnnouncementBannerNavigationEvent.CollectionHub -> {
                                // Banner links to a hub carry no child collection, so null is
                                // passed.
                                config.input.onNavigateToCollectionHub.invoke(navigation.category, null)
                            }
                            is ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector -> {
                                config.input.openMiniStoreSelector.invoke(navigation)
                            }
                            is ICAnnouncementBannerNavigationEvent.OpenUrl -> {
                                config.input.openUrl.invoke(navigation.url)
                            }
                            is ICAnnouncementBannerNavigationEvent.Storefront -> navigation.collectionId?.let {
                                config.onCollectionSelected.invoke(navigation.retailerId to it)
                            } ?: config.onRetailerSelected.invoke(navigation.retailerId)
                        }
                    }
                )
            ).adapterRenderModel
            // The child formula still runs even when it yields no banners; an empty carousel is
            // dropped rather than returned.
            return if (carouselRenderModel.carouselData.banners.isNotEmpty()) {
                listOf(carouselRenderModel)
            } else {
                emptyList()
            }
        } else {
            return emptyList()
        }
    }
}
