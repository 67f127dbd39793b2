/*
 * Declares the analytics callbacks for one ingredient item, each keyed by its element id and the
 * ingredient product, with onSelectionToggled also getting the new selection state.
 */
package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientProduct

interface ICIngredientItemAnalytics {
    fun onItemLoad(earId: String, product: ICIngredientProduct)

    fun onItemDisplay(earId: String, product: ICIngredientProduct)

    fun onAltSelected(earId: String, product: ICIngredientProduct)

    fun onViewAlternatives(earId: String, product: ICIngredientProduct)

    fun onSelectionToggled(earId: String, product: ICIngredientProduct, selected: Boolean)
}
