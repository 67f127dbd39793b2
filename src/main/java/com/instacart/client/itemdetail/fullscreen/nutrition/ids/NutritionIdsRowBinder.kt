/*
 * Fills a nutrition row's views from the model, hiding each text view whose string is null or
 * blank.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

import androidx.core.view.isVisible
import com.instacart.client.item.details.databinding.IcItemdetailRowNutritionIdsBinding
import com.instacart.library.util.isNotNullOrBlank

class NutritionIdsRowBinder(
  private val binding: IcItemdetailRowNutritionIdsBinding
): (ICNutritionRowDelegateFactoryIds) -> Unit {
  override fun invoke(model: ICNutritionRowDelegateFactoryIds) {
    // The spacer shows only for nested rows, meaning a level above zero; a level of zero or below
    // hides it.
    binding.space.isVisible = model.level > 0
    binding.label.isVisible = model.label.isNotNullOrBlank()
    binding.label.text = model.label
    binding.value.isVisible = model.value.isNotNullOrBlank()
    binding.value.text = model.value
    binding.percentage.isVisible = model.percentage.isNotNullOrBlank()
    binding.percentage.text = model.percentage
  }
}
