/*
 * Applies a sale-price model to the row's views: the sale label with an icon, the per-unit and
 * supportive prices, the current price and a struck-through full price. Express-discount models
 * get a loyalty icon, wider padding and express text colors. Other models get a tinted promotion
 * icon, plus the padding and colors captured from the views at construction. A recycled row may be
 * rebound with a different model, so padding, colors and visibility are set explicitly on each
 * call.
 */
package com.instacart.client.itemdetail.fullscreen

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.item.details.databinding.IcItemdetailRowSalePriceWeightsMeasuresV2IdsBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint
import com.instacart.library.util.isNotNullOrEmpty
import kotlin.math.roundToInt

class ICWeightsMeasuresSalePriceRenderModelBinder(
  private val binding: IcItemdetailRowSalePriceWeightsMeasuresV2IdsBinding
) : (ICWeightsMeasuresSalePriceRenderModel) -> Unit {

  /**
   * These values are read once, before invoke can recolor the views, so non-express models can
   * restore the layout's original color state lists.
   */
  private val defaultPriceTextColors = binding.price.textColors
  private val defaultPriceAffixTextColors = binding.priceAffix.textColors
  private val defaultSalePriceLabelTextColors = binding.salePriceLabel.textColors
  private val defaultDrawablePadding = binding.salePriceLabel.compoundDrawablePadding

  override fun invoke(renderModel: ICWeightsMeasuresSalePriceRenderModel) {
    binding.salePriceLabel.run {
      text = renderModel.saleLabel

      if (renderModel.isExpressDiscount) {
        val iconSize = 16
        setCompoundDrawables(Icon.LOYALTY_LOGO.toDrawable(context, iconSize), null, null, null)
        // Converts 4 dp to pixels; at density 2.0 this gives 8 px.
        compoundDrawablePadding = (4 * context.resources.displayMetrics.density).roundToInt()
      } else {
        val iconTintColor = ContextCompat.getColor(context, R.color.ds_system_detrimental_regular)
        val iconSize = 16
        setCompoundDrawables(Icon.PROMOTION.toDrawable(context, iconSize).tint(iconTintColor), null, null, null)
        // Restores the layout's padding in case this view last showed an express model.
        compoundDrawablePadding = defaultDrawablePadding
      }
    }

    val regularPriceRenderModel = renderModel.regularPriceRenderModel
    binding.pricePerMeasure.text = regularPriceRenderModel.pricingUnit
    // The view is hidden when pricingUnit is null or empty, so an empty view takes no space.
    binding.pricePerMeasure.isVisible = regularPriceRenderModel.pricingUnit.isNotNullOrEmpty()

    binding.supportivePrice.apply {
      // The supportive price is shown only together with a pricing unit; a supportive price
      // without one leaves the view hidden.
      if (regularPriceRenderModel.pricingUnit.isNotNullOrEmpty() && regularPriceRenderModel.supportivePrice.isNotNullOrEmpty()) {
        text = binding.root.context.getString(R.string.ic__item_details_supportive_price, regularPriceRenderModel.supportivePrice)
        isVisible = true
      } else {
        isVisible = false
      }
    }

    binding.price.text = regularPriceRenderModel.price
    binding.priceAffix.text = regularPriceRenderModel.priceAffix
    // A null or empty fullPrice hides both full-price views, and their text is left unchanged
    // because it is not visible.
    val showFullPrice = regularPriceRenderModel.fullPrice.isNotNullOrEmpty() == true
    if (showFullPrice) {
      binding.fullPriceLabel.text = regularPriceRenderModel.fullPriceLabel
      binding.fullPrice.apply {
        text = regularPriceRenderModel.fullPrice
        // Adds the strike-through bit and keeps any other paint flags already set.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      }
    }

    // Express colors are applied for express models; other models get the original colors back.
    if (renderModel.isExpressDiscount) {
      val expressTextColor = ContextCompat.getColor(binding.price.context, R.color.ds_brand_express_extra_dark)
      binding.price.setTextColor(expressTextColor)
      binding.priceAffix.setTextColor(expressTextColor)
      binding.salePriceLabel.setTextColor(expressTextColor)
    } else {
      binding.price.setTextColor(defaultPriceTextColors)
      binding.priceAffix.setTextColor(defaultPriceAffixTextColors)
      binding.salePriceLabel.setTextColor(defaultSalePriceLabelTextColors)
    }

    // Visibility is set after the branch, so it updates whether or not new text was written.
    binding.fullPrice.isVisible = showFullPrice
    binding.fullPriceLabel.isVisible = showFullPrice
  }
}
