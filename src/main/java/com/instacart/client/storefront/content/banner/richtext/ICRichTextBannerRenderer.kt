/*
 * Writes a banner render model onto the inflated banner layout, setting text, colors, CTA
 * visibility and the click listener. It then reports the banner as viewed.
 */
package com.instacart.client.storefront.content.banner.richtext

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.ICContexts
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontRichTextBannerBinding
import com.instacart.library.util.isNotNullOrBlank

internal class ICRichTextBannerRenderer(
  private val binding: ViewBinding
) : (Any?) -> Unit {
  override fun invoke(model: Any?) {
    // These casts throw ClassCastException if the model is not a banner model or the binding is
    // for another layout.
    model as ICRichTextBannerRenderModel
    val b = binding as IcStorefrontRichTextBannerBinding
    val context = b.root.context
    // Custom colors only apply outside dark mode; otherwise the design system colors are used.
    b.root.setBackgroundColor(model.backgroundColor.takeIf { !ICContexts.isAppInDarkMode(context) } ?: ContextCompat.getColor(context, R.color.ds_surface))
    b.title.text = model.title
    b.title.setTextColor(model.titleColor.takeIf { !ICContexts.isAppInDarkMode(context) } ?: ContextCompat.getColor(context, R.color.ds_content_primary))
    b.body.text = model.body
    b.body.setTextColor(model.bodyColor.takeIf { !ICContexts.isAppInDarkMode(context) } ?: ContextCompat.getColor(context, R.color.ds_content_primary))
    // A null, empty or blank CTA hides the button, but its text, color and listener are still set
    // on the hidden view.
    b.cta.setVisibility(if (model.cta.isNotNullOrBlank()) View.VISIBLE else View.GONE)
    b.cta.text = model.cta
    b.cta.setTextColor(model.ctaColor.takeIf { !ICContexts.isAppInDarkMode(context) } ?: ContextCompat.getColor(context, R.color.ds_content_primary))
    b.cta.setOnClickListener(ICRichTextBannerCtaClickListener(model))
    // The viewed callback runs on every bind, so binding the same view again reports it again.
    model.onBannerViewed.invoke()
  }
}
