/*
 * Fills a deal price row from an ICDealPriceRenderModel. When the model has a badge, the badge
 * renderer styles the label, and the texts come from the badge, the disclaimer and the deal's
 * applied method. When it has none, the disclaimer becomes the label and the other fields are
 * cleared.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4DealPricingBinding

internal class ICDealPriceBindRenderer(
    private val binding: ViewBinding,
    private val delegateFactory: ICDealPriceDelegateFactoryImpl,
) : (ICDealPriceRenderModel) -> Unit {
    override fun invoke(model: ICDealPriceRenderModel) {
        // Any other binding type throws ClassCastException here; the smart cast lets the lines
        // below reach the deal pricing views.
        binding as IcItemDetailV4DealPricingBinding

        // A new badge renderer aimed at the label view is made on every bind.
        val applyBadge = delegateFactory.badgeRendererFactory.createRenderer(binding.label)
        if (model.badge != null) {
            applyBadge(model.badge)

            binding.label.text = model.badge.label
            // A non-empty disclaimer takes precedence over the badge sublabel
            binding.sublabel.text = model.disclaimer?.takeIf { it.isNotEmpty() } ?: model.badge.sublabel
            // Set from the deal here; the branch without a badge clears and hides it.
            binding.applied.apply {
                val label = model.deal.appliedMethod?.label.orEmpty()
                text = label
                isVisible = label.isNotEmpty()
            }
        } else {
            // The same binding is bound again for each new model, so text left by an earlier badge
            // must be cleared here.
            binding.label.text = model.disclaimer
            binding.sublabel.text = ""
            binding.applied.text = ""
            binding.applied.isVisible = false
        }
        // This runs after both branches, so a sublabel of "" or "  " stays hidden.
        binding.sublabel.isVisible = binding.sublabel.text.isNotBlank()
    }
}
