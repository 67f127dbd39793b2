/*
 * Binds an ItemCard.PA configuration onto its layout binding and forces the card to a fixed width
 * on each call. The main image is reloaded only when it differs from the config that updateManager
 * kept from the previous call, and the config is then stored for the next comparison. All other
 * views are set every time through ItemCardHelper, with the availability flag dimming the image
 * and gating several parts.
 */
package com.instacart.design.itemcard

import android.view.View
import android.view.ViewGroup
import com.instacart.design.databinding.DsInternalItemCardPaBinding
import com.instacart.design.internal.UpdateManager
import kotlin.math.roundToInt

internal class ItemCardComponentPA(val binding: DsInternalItemCardPaBinding) : ItemCardType {

    var updateManager = UpdateManager<ItemCard.PA>()

    override fun setConfiguration(config: ItemCard) {
        config as ItemCard.PA

        val binding = binding

        // Fixed card width of 300dp
        binding.rootView.layoutParams = (binding.rootView.layoutParams as ViewGroup.LayoutParams).apply {
            // Converts dp to pixels: for example, a density of 2.625 gives 787.5, which rounds to
            // 788 px.
            width = (300 * binding.rootView.context.resources.displayMetrics.density).roundToInt()
        }

        val updateManager = updateManager
        val last = updateManager.last
        val newImage = config.image
        val newImageIsAvailable = config.isAvailable

        // Only reload the image when it or its availability changed
        if (last == null || last.image != newImage || last.isAvailable != newImageIsAvailable) {
            val image = binding.image
            image.visibility = View.VISIBLE
            image.alpha = if (newImageIsAvailable) 1f else 0.5f
            newImage.apply(image)
        }
        // Stored after the comparison so the next call compares against this config rather than
        // against itself.
        updateManager.last = config

        ItemCardHelper.setupFeaturedBadge(binding.featuredBadge, config.featuredBadge)
        // The title may wrap to three lines here.
        ItemCardHelper.setupTitle(binding.title, config.title, maxLines = 3)
        ItemCardHelper.setupSize(binding.size, config.size, config.isAvailable)
        ItemCardHelper.setupWeightsAndMeasures(binding.weightsAndMeasuresExperimentLine1, config.weightsAndMeasuresExperimentLine1)
        ItemCardHelper.setupWeightsAndMeasures(binding.weightsAndMeasuresExperimentLine2, config.weightsAndMeasuresExperimentLine2)
        ItemCardHelper.setupAttributes(binding.attributes, config.attributes, config.isAvailable)
        ItemCardHelper.setupPrice(binding.price, binding.priceLoading, config.price, config.availability)
        ItemCardHelper.setupPriceSuffix(binding.priceSuffix, config.price, config.isAvailable)
        ItemCardHelper.setupDynamicProperties(binding.dynamicProperties, binding.inventoryIcon, config.dynamicPropLabel, config.isAvailable)
        // The add button is shown only for available items.
        ItemCardHelper.setupAddItemButton(binding.addItem, config.addItemButtonModel, visible = config.isAvailable)
        ItemCardHelper.setupCouponButton(binding.couponButton, config.couponButton, config.isAvailable)
        ItemCardHelper.setupOnSelected(binding.rootView, binding.image, config.onSelected)
        ItemCardHelper.setupOnLongClick(binding.rootView, binding.image, config.onLongClick)
    }
}
