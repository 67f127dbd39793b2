package com.instacart.client.announcementbanner.delegate

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.announcementbanner.home.applyText
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.homeannouncementbanner.databinding.IcHomeAnnouncementBannerFlexImageForwardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.view.ViewUtils

internal class ICFlexImageForwardAnnouncementBannerBinder(
    private val binding: ViewBinding
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Casts fail fast if a different render model reaches this binder.
        val renderModel = value as ICFlexImageForwardAnnouncementBannerRenderModel
        val binding = binding as IcHomeAnnouncementBannerFlexImageForwardBinding
        // Falls back to the design-system card background when the model gives no colour.
        val background = renderModel.background ?: ResourceColor(R.color.ds_card_background)
        binding.rootView.setCardBackgroundColor(background.value(binding.rootView))
        val contentView = binding.contentView
        ViewUtils.setOnClick(contentView, ICFlexImageForwardAnnouncementBannerClickAction(renderModel))
        binding.rippleView.background = ICRippleUtils.rounded(contentView)
        binding.titleView.applyText(renderModel.title)
        // Without a subtitle the title may use the freed space, 4 lines instead of 2.
        binding.titleView.maxLines = if (renderModel.subtitle == null) 4 else 2
        val subtitleView = binding.subtitle
        subtitleView.applyText(renderModel.subtitle)
        val ctaView = binding.ctaView
        ctaView.applyText(renderModel.cta)
        // Subtitle is hidden when the user has enlarged the system font
        subtitleView.isVisible = renderModel.subtitle != null &&
            binding.rootView.resources.configuration.fontScale <= 1f
        // Mutated so the tint stays on this view and not on every drawable from the same resource.
        val ctaDrawable = ctaView.background.mutate()
        // With no CTA colour the tint is cleared, so a recycled view does not keep an earlier tint.
        renderModel.ctaBackgroundColor?.let {
            ctaDrawable.setTint(it.value(binding.rootView))
        } ?: ctaDrawable.setTintList(null)
        ctaView.background = ctaDrawable
        val logoView = binding.logoView
        // Hides the logo when there is no image so stale content from a recycled view is not
        // shown.
        logoView.isVisible = renderModel.image != null
        renderModel.image?.apply(logoView)
    }
}
