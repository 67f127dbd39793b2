/*
 * Fills one inflated dismissable-banner layout from a render model and wires its callbacks. Each
 * call sets texts, fonts, visibility, accessibility labels, background and image, then reports the
 * banner as viewed, so the same view can be rebound to a new model. The text helper
 * applyFormattedText comes into scope through the outer with on
 * ICDismissableBannerDelegateFactory.
 */
package com.instacart.client.ui.dismissablebanner

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.views.text.setFont
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.images.ICCardBackgroundTarget
import com.instacart.client.starmarket.R
import com.instacart.client.ui.dismissablebanner.databinding.IcContainerModuleDismissableBannerBinding

internal class DismissableBannerBinder(
    private val binding: ViewBinding,
    private val backgroundTarget: ICCardBackgroundTarget
) : (ICDismissableBannerRenderModel) -> Unit {
    override fun invoke(model: ICDismissableBannerRenderModel) {
        with(ICDismissableBannerDelegateFactory) {
            // The cast throws if the view factory ever hands over a binding of another layout.
            with(binding as IcContainerModuleDismissableBannerBinding) {
                with(icDismissableBannerDisclaimer) {
                    applyFormattedText(model.disclaimer)
                    isVisible = model.disclaimer.isNotEmpty()
                }
                with(icDismissableBannerCloseClickFrame) {
                    setOnClickListener(model.onBannerDismissed)
                    isVisible = model.onBannerDismissed != null
                }
                // With no background color, bind is skipped, so this call leaves the earlier
                // background untouched, such as the factory's surface color.
                model.backgroundColor?.also {
                    backgroundTarget.bind(model.backgroundUrl, it)
                }
                // Without a label id, both content descriptions keep whatever value the view
                // already had.
                model.bannerLabelId?.also {
                    val bannerLabel = root.context.getString(it)
                    icDismissableBannerClose.contentDescription = root.context.getString(R.string.ic__banner_close, bannerLabel)
                    icDismissableBannerCta.contentDescription = root.context.getString(R.string.ic__banner_shop, bannerLabel)
                }
                with(icDismissableBannerTag) {
                    applyFormattedText(model.tag)
                }
                with(icDismissableBannerHeading) {
                    applyFormattedText(model.heading)
                    // Runs after applyFormattedText, so on tablets bold replaces any font chosen
                    // from the text attributes.
                    setFont(if (model.isTablet) R.font.ds_bold else R.font.ds_regular)
                }
                if (model.cta != null) {
                    with(icDismissableBannerCta) {
                        applyFormattedText(model.cta)
                    }
                }
                // Invisible rather than gone keeps the CTA's layout space, and a null CTA also
                // leaves its old text in place.
                icDismissableBannerCta.isInvisible = model.cta == null
                with(icDismissableBannerImage) {
                    val image = model.image
                    val imageLoader = context.imageLoader
                    // Cleared to null when the model has no image.
                    contentDescription = image?.alt
                    val request = ImageRequest.Builder(context)
                        .data(image)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
                with(icDismissableBannerSubheading) {
                    applyFormattedText(model.subheading)
                    // The subheading text is always applied but shown only on tablets.
                    isVisible = model.isTablet
                }
                if (model.onActionSelected != null) {
                    // When onActionSelected is null the previous click listener is removed, so
                    // a reused view does not keep the old action.
                    icDismissableBannerContainer.setOnClickListener(BannerClickAction(model = model))
                } else {
                    icDismissableBannerContainer.setOnClickListener(null)
                }
                // Fires on every bind, so rebinding the same model reports another view.
                model.onBannerViewed?.invoke()
            }
        }
    }
}
