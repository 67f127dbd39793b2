/*
 * Click handler the binder sets on the content view; invoking it calls onBannerSelected.
 */
package com.instacart.client.announcementbanner.delegate

internal class ICFlexImageForwardAnnouncementBannerClickAction(
    private val model: ICFlexImageForwardAnnouncementBannerRenderModel
) : () -> Unit {
    override fun invoke() {
        model.onBannerSelected()
    }
}
