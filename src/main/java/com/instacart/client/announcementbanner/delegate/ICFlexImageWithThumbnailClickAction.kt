/*
 * A no-argument click action that forwards to the model's onBannerSelected callback.
 */
package com.instacart.client.announcementbanner.delegate

internal class ICFlexImageWithThumbnailClickAction(private val model: ICFlexImageWithThumbnailAnnouncementBannerRenderModel) : (() -> Unit) {
    override fun invoke() {
        model.onBannerSelected()
    }
}
