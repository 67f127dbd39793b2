/*
 * Pairs a recipe's ingredients, split into common and uncommon, with the products found per
 * ingredient key; ICIngredientProductRepo.Result.forIngredients builds it.
 */
package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.recipes.details.ICIngredientKey
import com.instacart.client.recipes.details.ICRecipeIngredient

data class ICIngredientProductsOutput(
    val ingredients: Ingredients,
    val products: Map<ICIngredientKey, List<ICIngredientProduct>>
) {
  data class Ingredients(
      val common: List<ICRecipeIngredient>,
      val uncommon: List<ICRecipeIngredient>,
  )
}
