/*
 * Effect of a favorite toggle: it asks the generator's recipe favorite use case to set the
 * recipe's favorite status to the value the transition computed.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.recipes.model.ICRecipeCardData
import com.instacart.formula.Effects

class RecipeFavoriteEffect(
  private val generator: ICCrossRetailerSearchRenderModelGenerator,
  private val recipeCardData: ICRecipeCardData,
  private val favoritism: Boolean
) : Effects {
  override fun execute() {
    generator.recipeFavoriteUseCase.updateRecipeFavoriteStatus(
      recipeId = recipeCardData.id,
      isFavorite = favoritism
    )
  }
}
