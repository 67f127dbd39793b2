/*
 * Copies the nutrition header render model's strings into the header row's binding. The instance
 * is built per inflated view and is called with each model to bind.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

import android.view.View
import androidx.viewbinding.ViewBinding
import com.instacart.client.item.details.databinding.IcItemdetailRowNutritionHeaderIdsBinding
import com.instacart.library.util.isNotNullOrBlank

internal class ICNutritionHeaderRowIdsBinder(
    private val binding: ViewBinding,
) : (Any?) -> Unit {
  override fun invoke(model: Any?) {
    // Both casts throw ClassCastException if the model or binding is of another type.
    val copy = model as ICNutritionHeaderRowRenderModelIds
    val binding = binding as IcItemdetailRowNutritionHeaderIdsBinding
    binding.nutritionLabel.text = copy.nutritionLabel
    binding.servingSizeLabel.text = copy.servingSizeLabel
    binding.servingsLabel.text = copy.servingsLabel
    binding.amountPerServingLabel.text = copy.amountPerServingLabel
    binding.caloriesLabel.apply {
      // A null, empty or blank calories label hides the view. The text is still assigned, so it is
      // cleared.
      visibility = if (copy.caloriesLabel.isNotNullOrBlank()) View.VISIBLE else View.GONE
      text = copy.caloriesLabel
    }
    binding.dailyValueLabel.text = copy.dailyValueLabel
  }
}
