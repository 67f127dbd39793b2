/*
 * Holds helpers for the promo detail content. toSpannable joins formatted string sections into one
 * styled text and puts some sections in bold. PromotionImage is a design-system Image that sizes
 * an ImageView and loads the promotion logo into it with Coil.
 */
package com.instacart.client.promo.detail

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.ImageView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image

object ICPromoDetailRenderModelGenerator {

    /**
     * Sections are appended in order with no separator, and an empty list gives an empty
     * spannable. For example, a plain "Valid at " followed by a retailer_names "A" gives "Valid at
     * A", with bold over indices 9 to 10.
     */
    fun toSpannable(sections: List<ICPromoDetailData.FormattedStringSection>): Spannable {
        val spannableStringBuilder = SpannableStringBuilder()
        for (formattedStringSection in sections) {
            when (formattedStringSection.name) {
                // Retailer names and callouts are shown in bold.
                "retailer_names", "callout" -> {
                    // The start is read before the append, so the span covers exactly the newly
                    // added content.
                    val start = spannableStringBuilder.length
                    spannableStringBuilder.append(formattedStringSection.content)
                    // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start turns
                    // bold, while text inserted at its end does not.
                    spannableStringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                else -> {
                    spannableStringBuilder.append(formattedStringSection.content)
                }
            }
        }
        return spannableStringBuilder
    }

    data class PromotionImage(
        val image: ICPromoDetailData.LogoImage
    ) : Image {
        private val promoLogoSize = Dimension.Resource(R.dimen.ic__promo_detail_logo_size)

        override fun apply(view: ImageView) {
            // The cast requires the view to already have layout params. Width and height get the
            // same logo dimension, which gives square bounds.
            view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).apply {
                width = promoLogoSize.value(view)
                height = promoLogoSize.value(view)
            }
            // CENTER_INSIDE scales the logo down to fit those bounds without cropping it.
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val image = image
            val model = ImageModel(
                url = image.url,
                templateUrl = image.templateUrl,
                width = image.width,
                height = image.height,
                altText = image.altText
            )
            val imageLoader: ImageLoader = view.context.imageLoader
            // The logo's alt text becomes the view's accessibility description.
            view.contentDescription = model.altText
            val context: Context = view.context
            // The request is queued asynchronously, and the loaded image is set on the same view
            // once it arrives.
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(model)
                    .target(view)
                    .build()
            )
        }
    }
}
