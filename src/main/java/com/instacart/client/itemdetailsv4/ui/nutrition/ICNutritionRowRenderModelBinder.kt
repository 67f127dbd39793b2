/*
 * Writes one nutrition row model into its row binding. Label, value and percentage are each shown
 * only when that string is non-blank, and the spacer only for levels above zero.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4NutritionRowBinding
import com.instacart.library.util.isNotNullOrBlank

internal class ICNutritionRowRenderModelBinder(
  private val binding: ViewBinding
) : (ICNutritionRowRenderModel) -> Unit {
  override fun invoke(data: ICNutritionRowRenderModel) {
    val b = (binding as IcItemDetailV4NutritionRowBinding)
    // Only whether level exceeds zero matters; levels 1 and 3 both just show the spacer.
    b.space.isVisible = data.level > 0
    b.label.isVisible = data.label.isNotNullOrBlank()
    b.label.text = data.label

    b.value.isVisible = data.value.isNotNullOrBlank()
    b.value.text = data.value

    // Percentage visibility follows the percentage itself, independent of the value.
    b.percentage.isVisible = data.percentage.isNotNullOrBlank()
    b.percentage.text = data.percentage
  }
}
