/*
 * Writes a sale price row model into its view binding and switches the sale label between two
 * styles. An express member discount colors the price, affix and label with the express brand
 * color and shows a loyalty icon. Any other sale restores the colors and padding captured when the
 * binder was built and shows a tinted promotion icon. The struck-through full price and its label
 * appear only when a full price is present.
 */
package com.instacart.client.itemdetailsv4.ui.price

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4SalePriceBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint
import com.instacart.library.util.isNotNullOrEmpty
import kotlin.math.roundToInt

internal class ICSalePriceRowBinder(
    private val binding: IcItemDetailV4SalePriceBinding
) : (ICSalePriceRowRenderModel) -> Unit {
    /**
     * These are captured once from the freshly inflated layout, so a reused row can drop the
     * express colors when it is bound to a non-express sale.
     */
    private val defaultPriceColors = binding.price.textColors
    private val defaultAffixColors = binding.priceAffix.textColors
    private val defaultLabelColors = binding.salePriceLabel.textColors
    private val defaultDrawablePadding = binding.salePriceLabel.compoundDrawablePadding

    override fun invoke(input: ICSalePriceRowRenderModel) {
        binding.price.text = input.regularPriceRenderModel.price
        binding.priceAffix.text = input.regularPriceRenderModel.priceAffix
        binding.salePriceLabel.apply {
            text = input.saleLabel
            if (input.isExpressMemberDiscount) {
                val color = ContextCompat.getColor(context, R.color.ds_brand_express_extra_dark)
                binding.price.setTextColor(color)
                binding.priceAffix.setTextColor(color)
                binding.salePriceLabel.setTextColor(color)
                setCompoundDrawables(
                    Icon.LOYALTY_LOGO.toDrawable(context, sizeDp = 16),
                    null,
                    null,
                    null
                )
                // Converts 4dp to pixels: at density 2.0 this gives 8px, and at 2.625 the value
                // 10.5 rounds up to 11.
                compoundDrawablePadding = (4 * resources.displayMetrics.density).roundToInt()

            } else {
                // Only the promotion icon is tinted here; text colors and padding return to their defaults.
                binding.price.setTextColor(defaultPriceColors)
                binding.priceAffix.setTextColor(defaultAffixColors)
                binding.salePriceLabel.setTextColor(defaultLabelColors)
                compoundDrawablePadding = defaultDrawablePadding
                val color = ContextCompat.getColor(context, R.color.ds_system_detrimental_regular)
                val drawable = Icon.PROMOTION.toDrawable(context, sizeDp = 16)
                setCompoundDrawables(drawable.tint(color), null, null, null)
            }
        }
        binding.pricePerMeasure.text = input.regularPriceRenderModel.pricePerMeasure
        // An empty string counts as absent but a blank one does not, unlike the disclaimer check
        // in the regular binder.
        val hasFullPrice = input.regularPriceRenderModel.fullPrice.isNotNullOrEmpty()
        if (hasFullPrice) {
            binding.fullPriceLabel.text = input.regularPriceRenderModel.fullPriceLabel
            binding.fullPrice.text = input.regularPriceRenderModel.fullPrice
            // OR-ing keeps the view's other paint flags while adding the strike-through.
            binding.fullPrice.paintFlags = binding.fullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.fullPrice.isVisible = hasFullPrice
        binding.fullPriceLabel.isVisible = hasFullPrice
    }
}
