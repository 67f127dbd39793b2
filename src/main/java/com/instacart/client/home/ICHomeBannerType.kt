package com.instacart.client.home

import com.instacart.client.announcementbanner.home.ICHomeAnnouncementBannerCarouselFormula

/**
 * The banner type the home layout asks for: its header's banner refresh variant "secondaryOnly" or
 * "heroAndSecondary" gives the secondary banner, any other value (control) the announcement one.
 */
object ICHomeBannerType {
    fun bannerType(home: HomeLayoutQuery.GlobalHome): ICHomeAnnouncementBannerCarouselFormula.BannerType =
        when (home.header?.homeBannerRefreshVariant) {
            "secondaryOnly", "heroAndSecondary" -> ICHomeAnnouncementBannerCarouselFormula.BannerType.Secondary
            else -> ICHomeAnnouncementBannerCarouselFormula.BannerType.Announcement
        }
}
