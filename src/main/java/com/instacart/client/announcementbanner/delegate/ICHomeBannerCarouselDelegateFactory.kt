package com.instacart.client.announcementbanner.delegate

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Builds the adapter delegates of the home banner carousels.
 */
interface ICHomeBannerCarouselDelegateFactory {
    fun createAnnouncementBannerDelegate(): ICAdapterDelegate<*, ICHomeBannerCarouselRenderModel.Announcement>

    /**
     * The carousel pages with a ViewPager when useViewPager is set, else with a snapping list;
     * additionalDelegates render extra row types inside it.
     */
    fun createSecondaryBannerDelegate(
        useViewPager: Boolean,
        vararg additionalDelegates: ICAdapterDelegate<*, *>,
    ): ICAdapterDelegate<*, ICHomeBannerCarouselRenderModel.Secondary>
}
