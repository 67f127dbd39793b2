/*
 * Writes a render model into the row's three text views. The price text is always set, and its
 * color depends only on whether a full price exists. The full price and calories views are shown
 * or hidden by their own flags, whatever their text.
 */
package com.instacart.client.orderahead.delegate

import android.view.View
import androidx.core.content.ContextCompat
import com.instacart.client.orderahead.databinding.IcConfigurableItemPriceCaloriesRowBinding
import com.instacart.client.starmarket.R

class ICConfigurableItemPriceCaloriesRowRenderModelDelegateBinder(
  private val binding: IcConfigurableItemPriceCaloriesRowBinding
) : (ICConfigurableItemPriceCaloriesRowRenderModel) -> Unit {

  override fun invoke(model: ICConfigurableItemPriceCaloriesRowRenderModel) {
    binding.icConfigurableItemPriceText.apply {
      text = model.priceText
      // For example, a model with full price text gets the sale-red price, and a model without one
      // gets the grayscale price.
      val color = if (model.fullPriceText != null) {
        // salered
        R.color.ic__browse_bg_salered
      } else R.color.ds_system_grayscale_70

      setTextColor(ContextCompat.getColor(context, color))
    }

    binding.icConfigurableItemFullPriceText.apply {
      text = model.fullPriceText
      visibility = if (model.fullPriceVisible) View.VISIBLE else View.GONE
    }

    binding.icConfigurableItemCaloriesText.apply {
      text = model.caloriesText
      visibility = if (model.caloriesVisible) View.VISIBLE else View.GONE
    }
  }
}
