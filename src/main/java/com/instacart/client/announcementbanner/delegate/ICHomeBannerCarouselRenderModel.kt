/*
 * Models the two home banner carousels, announcement and secondary, which both carry one
 * CarouselData. That data holds the banner rows, the current index, an accessibility flag, and
 * callbacks for index changes and for movement.
 */
package com.instacart.client.announcementbanner.delegate

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

sealed class ICHomeBannerCarouselRenderModel : ICIdentifiable, ICUsesCustomPayload {
    abstract val carouselData: CarouselData

    data class Announcement(
        override val carouselData: CarouselData
    ) : ICHomeBannerCarouselRenderModel() {
        /**
         * Constant id, so every Announcement model has the same id whatever its banners.
         */
        override val id: String
            get() = "ic_home_announcement_banner_carousel_render_model"
    }

    data class Secondary(
        override val carouselData: CarouselData
    ) : ICHomeBannerCarouselRenderModel() {
        override val id: String
            get() = "ic_home_secondary_banner_carousel_render_model"
    }

    /**
     * The lambda fields make data-class equality compare callbacks by reference.
     */
    data class CarouselData(
        val banners: List<ICTrackableRow<Any>>,
        val currentIndex: Int,
        val isAccessibleUser: Boolean,
        val onCurrentIndexChange: (Int) -> Unit,
        val onCarouselMoving: (Boolean) -> Unit
    )
}
