/*
 * Writes a regular price row model into its view binding, setting the price, affix and per-measure
 * texts and showing the disclaimer only when it is neither null nor blank.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.core.view.isVisible
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4RegularPriceBinding
import com.instacart.library.util.isNotNullOrBlank

internal class ICRegularPriceRowBinder(
    private val binding: IcItemDetailV4RegularPriceBinding
) : (ICRegularPriceRowRenderModel) -> Unit {

    override fun invoke(input: ICRegularPriceRowRenderModel) {
        binding.price.text = input.price
        binding.priceAffix.text = input.priceAffix
        binding.pricePerMeasure.text = input.pricePerMeasure
        binding.priceDisclaimer.isVisible = input.priceDisclaimer.isNotNullOrBlank()
        // A null disclaimer keeps the previous text, but the view was already hidden above.
        input.priceDisclaimer?.let {
            binding.priceDisclaimer.text = it
        }
    }
}
