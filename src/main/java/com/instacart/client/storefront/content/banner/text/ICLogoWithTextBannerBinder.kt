/*
 * Pushes a banner render model onto the inflated banner views. Colors and texts are set directly,
 * and both images are queued on Coil's image loader. A click listener and the model's viewed
 * callback are wired each time the binder runs. The view creator builds it with the binding it
 * assembled.
 */
package com.instacart.client.storefront.content.banner.text

import android.os.Build
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.core.ICContexts
import com.instacart.client.storefront.impl.databinding.IcStorefrontLogoWithTextBannerBinding
import com.instacart.library.network.images.roundCornersAsPercent

class ICLogoWithTextBannerBinder(
        private val binding: ViewBinding
) : (ICLogoWithTextBannerRenderModel) -> Unit {
    override fun invoke(renderModel: ICLogoWithTextBannerRenderModel) {
        // The cast throws ClassCastException if the binding is any other ViewBinding type.
        with(binding as IcStorefrontLogoWithTextBannerBinding) {
            // A null background color leaves the card's current color in place, including one set
            // by an earlier bind.
            renderModel.backgroundColor?.also { bgColor -> rootView.setCardBackgroundColor(bgColor) }

            val backgroundImageLoader = Coil.imageLoader(backgroundImage.context)
            val backgroundRequest = ImageRequest.Builder(backgroundImage.context)
                    .data(renderModel.backgroundImage)
                    .target(backgroundImage)
                    .allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    .placeholder(null)
                    .error(com.instacart.client.starmarket.R.drawable.ds_placeholder_square_rounded)
            // In dark mode only, the background request gets rounded corners through
            // roundCornersAsPercent(0.1f), which has to run before build() so the enqueued request
            // carries it.
            if (ICContexts.isAppInDarkMode(backgroundImage.context)) {
                backgroundRequest.roundCornersAsPercent(0.1f)
            }
            backgroundImageLoader.enqueue(backgroundRequest.build())
            // The background is treated as decorative, so its content description is always
            // cleared.
            backgroundImage.contentDescription = null

            val logoImage = renderModel.logoImage
            val logoImageLoader = Coil.imageLoader(logo.context)
            // The logo's description follows its alt text and is cleared when the logo model is
            // null.
            logo.contentDescription = logoImage?.alt
            logoImageLoader.enqueue(
                    ImageRequest.Builder(logo.context)
                            .data(logoImage)
                            .target(logo)
                            .build()
            )
            title.text = renderModel.title
            title.setTextColor(renderModel.titleColor)

            subtitle.text = renderModel.subTitle
            subtitle.setTextColor(renderModel.subTitleColor)

            ctaButton.setColorFilter(renderModel.ctaColor)

            // A new listener is attached on every bind, replacing the one that held the previous
            // model's callbacks.
            root.setOnClickListener(ICLogoWithTextBannerCtaClickListener(renderModel))

            // This fires on every bind, so binding the same model again reports it as viewed
            // again.
            renderModel.onBannerViewed.invoke()
        }
    }
}
