/*
 * Binds an ItemCard.C configuration onto the views of its layout binding. The main image is
 * reloaded only when it differs from the config that updateManager kept from the previous call.
 * The brand image and all other views are set on every call, mostly through ItemCardHelper, with
 * the availability flag passed along to dim or gate them.
 */
package com.instacart.design.itemcard

import android.view.View
import com.instacart.design.databinding.DsInternalItemCardCBinding
import com.instacart.design.internal.UpdateManager

internal class ItemCardComponentC(val binding: DsInternalItemCardCBinding) : ItemCardType {

    /**
     * Holds the config applied by the previous call; it is null until the first call, which forces
     * the first image load.
     */
    var updateManager = UpdateManager<ItemCard.C>()

    override fun setConfiguration(config: ItemCard) {
        // Throws ClassCastException for any other ItemCard variant; afterwards config is
        // smart-cast to ItemCard.C.
        config as ItemCard.C

        val binding = binding
        val last = updateManager.last
        val newImage = config.image
        val newImageIsAvailable = config.isAvailable

        // Only reload the image when it or its availability changed
        if (last == null || last.image != newImage || last.isAvailable != newImageIsAvailable) {
            val image = binding.image
            image.visibility = View.VISIBLE
            // Unavailable items are drawn at half opacity.
            image.alpha = if (newImageIsAvailable) 1f else 0.5f
            newImage.apply(image)
        }
        // Must run after the comparison: storing first would make last equal config, so the image
        // would never reload again.
        updateManager.last = config

        val imageBrand = config.imageBrand
        binding.imageBrand.visibility = if (imageBrand != null) View.VISIBLE else View.GONE
        imageBrand?.apply(binding.imageBrand)

        ItemCardHelper.setupFeaturedBadge(binding.featuredBadge, config.featuredBadge)
        ItemCardHelper.setupTitle(binding.title, config.title)
        ItemCardHelper.setupSize(binding.size, config.size, config.isAvailable)
        ItemCardHelper.setupWeightsAndMeasures(binding.weightsAndMeasuresExperimentLine1, config.weightsAndMeasuresExperimentLine1)
        ItemCardHelper.setupWeightsAndMeasures(binding.weightsAndMeasuresExperimentLine2, config.weightsAndMeasuresExperimentLine2)
        ItemCardHelper.setupAttributes(binding.attributes, config.attributes, config.isAvailable)
        ItemCardHelper.setupPrice(binding.price, binding.priceLoading, config.price, config.availability)
        ItemCardHelper.setupPriceSuffix(binding.priceSuffix, config.price, config.isAvailable)
        ItemCardHelper.setupDynamicProperties(binding.dynamicProperties, binding.inventoryIcon, config.dynamicPropLabel, config.isAvailable)
        ItemCardHelper.setupAddItemButton(binding.addItem, config.addItemButtonModel, visible = config.isAvailable)
        ItemCardHelper.setupCouponButton(binding.couponButton, config.couponButton, config.isAvailable)
        ItemCardHelper.setupOnSelected(binding.rootView, binding.image, config.onSelected)
        ItemCardHelper.setupOnLongClick(binding.rootView, binding.image, config.onLongClick)
    }
}
