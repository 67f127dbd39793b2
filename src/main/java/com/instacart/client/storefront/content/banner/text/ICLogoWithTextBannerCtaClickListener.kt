/*
 * Handles clicks on the banner root by running the model's CTA callback, then its engaged
 * callback, in that order.
 */
package com.instacart.client.storefront.content.banner.text

import android.view.View

class ICLogoWithTextBannerCtaClickListener(
        private val model: ICLogoWithTextBannerRenderModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onCtaClicked.invoke()
        model.onBannerEngaged.invoke()
    }
}
