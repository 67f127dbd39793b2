/*
 * Binds a promotion row and shows it only when the model has a badge. The badge is drawn into the
 * badge view, and the sublabel and disclaimer are each shown only when non-blank.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4PromotionBinding
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.library.util.isNotNullOrBlank

internal class ICItemPromotionBindRenderer(
    private val binding: ViewBinding,
    private val factory: ICBadgeRendererFactory,
) : (ICItemPromotionRenderModel) -> Unit {

    override fun invoke(model: ICItemPromotionRenderModel) {
        binding as IcItemDetailV4PromotionBinding

        // The renderer is created even when there is no badge to draw.
        val badgeRenderer = factory.createRenderer(binding.badge)
        when (val badge = model.badge) {
            // Nothing is updated without a badge, so earlier texts stay on views that are hidden
            // below.
            null -> {
                Unit
            }

            else -> {
                badgeRenderer(badge)
                binding.sublabel.text = model.subLabel
                // A null, "" or whitespace-only value hides its view.
                binding.sublabel.isVisible = model.subLabel.isNotNullOrBlank()
                binding.disclaimer.text = model.disclaimer
                binding.disclaimer.isVisible = model.disclaimer.isNotNullOrBlank()
            }
        }
        // The whole promotion row is hidden when there is no badge
        binding.rootView.isVisible = model.badge != null
    }
}
