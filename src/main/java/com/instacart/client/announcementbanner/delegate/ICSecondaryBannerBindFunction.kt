/*
 * Fills a secondary home banner layout from its render model each time it is invoked: the card
 * background, the click handler, the optional background image, the texts and the call-to-action
 * tint. The binding is held from creation and reused across calls. Image visibility and the
 * call-to-action tint are set on every call, so a recycled view drops those values from an earlier
 * model.
 */
package com.instacart.client.announcementbanner.delegate

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.announcementbanner.home.applyText
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.homeannouncementbanner.databinding.IcHomeBannerSecondaryBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.view.setOnClick

internal class ICSecondaryBannerBindFunction(
    private val binding: ViewBinding
) : (Any) -> Unit {
  override fun invoke(model: Any) {
    // These casts are unchecked, so any other model or binding type throws ClassCastException.
    // After them, both values are smart-cast for the rest of the method.
    model as ICSecondaryBannerRenderModel
    binding as IcHomeBannerSecondaryBinding

    // Falls back to the design system card background when the model gives no color.
    val backgroundColor = model.background.color ?: ResourceColor(R.color.ds_card_background)
    binding.rootView.setCardBackgroundColor(backgroundColor.value(binding.rootView))

    binding.contentView.setOnClick(ICSecondaryBannerOnClick(model))
    binding.rippleView.background = ICRippleUtils.rounded(binding.contentView)

    // Optional media
    val mediaAsset = model.background.image
    // The image view is hidden when there is no image, so a recycled view does not show the
    // previous banner's image.
    binding.backgroundImageView.isVisible = mediaAsset != null
    mediaAsset?.run {
      apply(binding.backgroundImageView)
    }
    binding.titleView.applyText(model.title)
    binding.subtitleView.applyText(model.subtitle)
    binding.primaryCtaView.applyText(model.cta)

    // Mutated so the tint stays on this view and not on every drawable from the same resource.
    val bg = binding.primaryCtaView.background.mutate()
    // A null color clears any tint left on the drawable.
    val ctaColor = model.ctaBackgroundColor?.value(binding.rootView)
    if (ctaColor != null) bg.setTint(ctaColor) else bg.setTintList(null)
    binding.primaryCtaView.background = bg

    binding.secondaryTextView.applyText(model.secondaryText)
  }
}
