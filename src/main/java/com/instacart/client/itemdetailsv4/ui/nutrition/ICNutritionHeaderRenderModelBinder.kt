/*
 * Fills a nutrition header view from its render model. Fixed headings come straight from string
 * resources, while serving size, servings per container and calories are formatted into resource
 * templates. The calories line is shown only when its string is non-blank.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.getString
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4NutritionHeaderBinding
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrBlank

internal class ICNutritionHeaderRenderModelBinder(
  private val binding: ViewBinding
) : (ICNutritionHeaderRenderModel) -> Unit {
  override fun invoke(data: ICNutritionHeaderRenderModel) {
    // The cast throws if this binder is given any other layout's binding; the header view factory
    // passes the header binding.
    val b = (binding as IcItemDetailV4NutritionHeaderBinding)
    b.nutritionHeader.text = b.root.context.getString(R.string.ic__item_detail_nutrition_facts)
    b.servingSize.text = b.root.getString(R.string.ic__item_detail_serving_size, data.servingSize)
    b.servingsPerContainer.text = b.root.getString(R.string.ic__item_detail_servings_per_container, data.servingsPerContainer)
    b.amountPerServingHeader.text = b.root.context.getString(R.string.ic__item_detail_amount_per_serving)
    b.calories.isVisible = data.calories.isNotNullOrBlank()
    // A blank but non-null calories string still gets its text set, but the line above keeps the
    // view hidden.
    if (data.calories != null) {
      b.calories.text = b.root.getString(R.string.ic__item_detail_calories, data.calories)
    }
    b.pctDailyValueHeader.text = b.root.context.getString(R.string.ic__item_detail_pct_daily_value)
  }
}
