/*
 * Fills the weights-and-measures sale price layout from a render model, switching text colors and
 * the sale label's leading icon between express and non-express styles. The layout's default
 * colors and drawable padding are read once at construction, before any bind changes them, so the
 * non-express branch can restore them on a reused view. The supportive price shows only alongside
 * a pricing unit. The struck-through full price and its label share one visibility flag.
 */
package com.instacart.client.itemdetailsv4.ui.price

import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4WeightsAndMeasuresSalePriceBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint
import com.instacart.library.util.isNotNullOrEmpty

import kotlin.math.roundToInt

internal class SalePriceBinder(
    private val binding: ViewBinding
) : (Any?) -> Unit {

  /**
   * Read at construction; reading these after an express bind would return the express color
   * instead of the layout default.
   */
  private val defaultPriceColors = (binding as IcItemDetailV4WeightsAndMeasuresSalePriceBinding).price.textColors
  private val defaultPriceAffixColors = (binding as IcItemDetailV4WeightsAndMeasuresSalePriceBinding).priceAffix.textColors
  private val defaultSaleLabelColors = (binding as IcItemDetailV4WeightsAndMeasuresSalePriceBinding).salePriceLabel.textColors
  private val defaultDrawablePadding = (binding as IcItemDetailV4WeightsAndMeasuresSalePriceBinding).salePriceLabel.compoundDrawablePadding

  override fun invoke(o: Any?) {
    // Any input that is not a sale price render model, including null, fails here with an
    // exception.
    val model = o as ICWeightsAndMeasuresSalePriceRenderModel
    (binding as IcItemDetailV4WeightsAndMeasuresSalePriceBinding).run {
      salePriceLabel.text = model.saleLabel
      // The express branch sets express text colors; the non-express branch restores the layout
      // defaults so a recycled view does not keep express styling.
      when (model.isExpressMemberDiscount) {
        false -> {
          // This color tints only the promotion icon; the text colors come from the saved
          // defaults.
          val color = ContextCompat.getColor(salePriceLabel.context, R.color.ds_system_detrimental_regular)
          price.setTextColor(defaultPriceColors)
          priceAffix.setTextColor(defaultPriceAffixColors)
          salePriceLabel.setTextColor(defaultSaleLabelColors)
          salePriceLabel.compoundDrawablePadding = defaultDrawablePadding
          // setCompoundDrawables needs drawables with bounds already set, which the 16dp size
          // gives.
          salePriceLabel.setCompoundDrawables(Icon.PROMOTION.toDrawable(context = salePriceLabel.context, sizeDp = 16)
              .tint(color), null, null, null)
        }
        true -> {
          val color = ContextCompat.getColor(salePriceLabel.context, R.color.ds_brand_express_extra_dark)
          price.setTextColor(color)
          priceAffix.setTextColor(color)
          salePriceLabel.setTextColor(color)
          salePriceLabel.setCompoundDrawables(Icon.LOYALTY_LOGO.toDrawable(context = salePriceLabel.context, sizeDp = 16), null, null, null)
          // For example, at density 2.0 the padding is 4 × 2.0 = 8 px, and at 1.5 it is 6 px.
          salePriceLabel.compoundDrawablePadding = (4 * salePriceLabel.context.resources.displayMetrics.density).roundToInt()
        }
      }

      val regularPriceRenderModel = model.regularPriceRenderModel
      pricePerMeasure.text = regularPriceRenderModel.pricingUnit
      pricePerMeasure.isVisible = regularPriceRenderModel.pricingUnit.isNotNullOrEmpty()
      // The supportive price needs both values, so a supportive price without a pricing unit stays
      // hidden.
      if (regularPriceRenderModel.pricingUnit.isNotNullOrEmpty() && regularPriceRenderModel.supportivePrice.isNotNullOrEmpty()) {
        supportivePrice.text = root.context.getString(R.string.ic__item_details_supportive_price, regularPriceRenderModel.supportivePrice)
        supportivePrice.isVisible = true
      } else {
        supportivePrice.isVisible = false
      }

      price.text = regularPriceRenderModel.price
      priceAffix.text = regularPriceRenderModel.priceAffix

      val isFullPriceVisible = regularPriceRenderModel.fullPrice.isNotNullOrEmpty()
      if (isFullPriceVisible) {
        fullPriceLabel.text = regularPriceRenderModel.fullPriceLabel
        fullPrice.text = regularPriceRenderModel.fullPrice
        // The strike-through is ORed into the existing paint flags, so other flags are kept, and
        // it is added only when a full price is shown.
        fullPrice.paintFlags = fullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      }
      fullPrice.isVisible = isFullPriceVisible
      fullPriceLabel.isVisible = isFullPriceVisible
    }
  }
}
