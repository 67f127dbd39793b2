/*
 * Sends each click to the model's onCtaClicked callback, and does nothing when that callback is
 * null.
 */
package com.instacart.client.storefront.content.banner.richtext

import android.view.View

internal class ICRichTextBannerCtaClickListener(
  private val model: ICRichTextBannerRenderModel
) : View.OnClickListener {
  override fun onClick(v: View) {
    model.onCtaClicked?.invoke()
  }
}
