/*
 * Fills a regular price view from its render model each time it is invoked. It sets both text and
 * visibility, so a reused view keeps no value from an earlier model on screen.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4WeightsAndMeasuresRegularPriceBinding
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrEmpty

class RegularPriceBinder(
    private val binding: ViewBinding
) : (ICWeightsAndMeasuresRegularPriceRenderModel) -> Unit {

    override fun invoke(model: ICWeightsAndMeasuresRegularPriceRenderModel) {
        // Casts the binding given to the constructor. Any other ViewBinding type throws
        // ClassCastException here, before any view has changed.
        binding as IcItemDetailV4WeightsAndMeasuresRegularPriceBinding

        binding.pricePerMeasure.text = model.pricingUnit
        binding.pricePerMeasure.isVisible = model.pricingUnit.isNotNullOrEmpty()

        // The supportive price is only shown alongside a pricing unit
        if (model.pricingUnit.isNotNullOrEmpty() && model.supportivePrice.isNotNullOrEmpty()) {
            // Puts the supportive price into a string resource template that takes one argument.
            binding.supportivePrice.text = binding.root.context.getString(R.string.ic__item_details_supportive_price, model.supportivePrice)
            binding.supportivePrice.isVisible = true
        } else {
            // Hidden when either value is null or empty. The old text is left in place but is
            // never visible.
            binding.supportivePrice.isVisible = false
        }

        binding.price.text = model.price
        binding.priceAffix.text = model.priceAffix
    }
}
