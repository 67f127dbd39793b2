package com.instacart.client.announcementbanner.delegate

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.announcementbanner.home.applyText
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.homeannouncementbanner.databinding.IcHomeAnnouncementBannerFlexImageThumbnailBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.view.setOnClick

/**
 * Binding is typed as ViewBinding but the cast below requires the flex thumbnail binding, or it
 * throws.
 */
internal class ICFlexImageWithThumbnailModelBinder(
    private val binding: ViewBinding
) : (ICFlexImageWithThumbnailAnnouncementBannerRenderModel) -> Unit {
    override fun invoke(model: ICFlexImageWithThumbnailAnnouncementBannerRenderModel) {
        val binding = binding as IcHomeAnnouncementBannerFlexImageThumbnailBinding
        (model.background.color ?: ResourceColor(R.color.ds_card_background)).apply {
            binding.rootView.setCardBackgroundColor(value(binding.rootView))
        }
        // A new click action is set on each bind, so clicks go to the latest model.
        binding.contentView.setOnClick(ICFlexImageWithThumbnailClickAction(model))
        binding.contentView.background = ICRippleUtils.rounded(binding.contentView)

        val imageUrl = model.background.image
        with(binding.backgroundImageView) {
            // Hidden when there is no background image, so a recycled view does not show a stale
            // one.
            visibility = if (imageUrl == null) View.GONE else View.VISIBLE
            imageUrl?.apply(this)
        }

        binding.titleView.applyText(model.title)
        binding.subtitle.applyText(model.subtitle)
        binding.ctaView.applyText(model.cta)

        // Hide the subtitle when the system font is enlarged.
        binding.subtitle.isVisible = binding.subtitle.isVisible &&
            binding.rootView.resources.configuration.fontScale <= 1f

        // Mutated so the tint stays on this view and not on every drawable from the same resource.
        val background = binding.ctaView.background.mutate()
        model.ctaBackgroundColor?.apply {
            // Without a colour the tint is cleared, so a recycled view does not keep an earlier
            // tint.
            background.setTint(value(binding.rootView))
        } ?: background.setTintList(null)
        binding.ctaView.background = background

        binding.logoView.isVisible = model.image != null
        model.image?.apply(binding.logoView)
    }
}
