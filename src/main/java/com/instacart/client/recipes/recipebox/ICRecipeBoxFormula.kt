/*
 * Declares the formula contract for a recipe box: it takes the recipe box section, retailer
 * validation, the host page load id and callbacks, and renders a list of rows.
 */
package com.instacart.client.recipes.recipebox

import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.IFormula

interface ICRecipeBoxFormula : IFormula<ICRecipeBoxFormula.Input, ICRecipeBoxFormula.RenderModel> {
  data class Input(
    val recipeBoxSection: ICSection.Single<ICRecipeBox>,
    val retailerValidation: RetailerValidation,
    val hostPageLoadId: String?,
    val onSectionLoaded: (Map<String, Any?>) -> Unit = {},
    val onRecipeFilterSelected: (ICRecipeBoxNavigationEvent) -> Unit
  ) {
    // Read once when Input is built, so a copy made with another section gets fresh data.
    val data = recipeBoxSection.element.data
  }

  sealed class RetailerValidation {
    object None : RetailerValidation()
    data class RetailerData(val retailerId: String, val inventoryToken: String) : RetailerValidation()
  }

  data class RenderModel(val rows: List<Any>)
}
