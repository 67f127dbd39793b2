/*
 * Click callback that forwards a tap to the model's banner-selected handler.
 */
package com.instacart.client.announcementbanner.delegate

internal class ICSecondaryBannerOnClick(
    private val model: ICSecondaryBannerRenderModel
) : () -> Unit {
  override fun invoke() {
    model.onBannerSelected.invoke()
  }
}
