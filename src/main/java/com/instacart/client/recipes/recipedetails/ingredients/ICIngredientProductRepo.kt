package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.recipes.details.ICIngredientKey
import com.instacart.client.recipes.details.ICRecipeIngredient
import io.reactivex.rxjava3.core.Single

/**
 * Loads the products that match a recipe's ingredients, by recipe id or by ingredient text.
 */
interface ICIngredientProductRepo {
  fun getProductsForIngredient(
      cacheKey: String,
      inventoryToken: String,
      recipeId: String,
      limit: Int
  ): Single<Result>

  fun textProduct(
      cacheKey: String,
      inventoryToken: String,
      ingredientText: String
  ): Single<List<ICIngredientProduct>>

  /**
   * The products found for each ingredient id of a recipe.
   */
  data class Result(val products: Map<ICIngredientKey, List<ICIngredientProduct>>) {
    /**
     * Splits the given ingredients into common and uncommon ones and keeps the products of those
     * ingredients only.
     */
    fun forIngredients(ingredients: List<ICRecipeIngredient>): ICIngredientProductsOutput {
      val keys = ingredients.map { ICIngredientKey(it.key()) }.toSet()
      return ICIngredientProductsOutput(
          ingredients = ICIngredientProductsOutput.Ingredients(
              common = ingredients.filter { it.isCommon },
              uncommon = ingredients.filterNot { it.isCommon },
          ),
          products = products.filterKeys { it in keys }
      )
    }
  }
}

/**
 * An ingredient's products are keyed by its id.
 */
fun ICRecipeIngredient.key(): String = id
