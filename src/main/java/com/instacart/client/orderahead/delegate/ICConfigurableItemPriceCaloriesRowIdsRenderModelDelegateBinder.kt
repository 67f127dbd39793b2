/*
 * Copies a render model onto the row's views. It sets the price text and color, then shows or
 * hides the full price and calories. Visibility follows the flags alone, so a null text with its
 * flag set still shows an empty view.
 */
package com.instacart.client.orderahead.delegate

import android.view.View
import androidx.core.content.ContextCompat
import com.instacart.client.orderahead.databinding.IcConfigurableItemPriceCaloriesRowIdsBinding
import com.instacart.client.starmarket.R

class ICConfigurableItemPriceCaloriesRowIdsRenderModelDelegateBinder(
  private val binding: IcConfigurableItemPriceCaloriesRowIdsBinding
) : (ICConfigurableItemPriceCaloriesRowIdsRenderModel) -> Unit {

  override fun invoke(model: ICConfigurableItemPriceCaloriesRowIdsRenderModel) {
    binding.price.apply {
      text = model.priceText
      // A non-null full price gives the price the sale-red color; otherwise it uses the grayscale
      // color.
      val color = if (model.fullPriceText != null) {
        // salered
        R.color.ic__browse_bg_salered
      } else R.color.ds_system_grayscale_70

      setTextColor(ContextCompat.getColor(context, color))
    }

    binding.fullPrice.apply {
      text = model.fullPriceText
      visibility = if (model.fullPriceVisible) View.VISIBLE else View.GONE
    }

    binding.calories.apply {
      text = model.caloriesText
      visibility = if (model.caloriesVisible) View.VISIBLE else View.GONE
    }
  }
}
