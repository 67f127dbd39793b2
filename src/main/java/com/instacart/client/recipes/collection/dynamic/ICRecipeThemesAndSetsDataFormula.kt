/*
 * Loads recipe themes and up to four recipe sets for one cache key and inventory token, and emits
 * them together as a single list, with themes ahead of sets, through the retry-event base formula.
 */
package com.instacart.client.recipes.collection.dynamic

import com.instacart.client.recipes.model.ICRecipeCollections
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICRecipeThemesAndSetsDataFormula(
  private val collectionsRepo: ICRecipeCollectionsRepo
): ICRetryEventFormula<ICRecipeThemesAndSetsDataFormula.Input, List<ICRecipeCollections>>() {

  data class Input(
    val cacheKey: String,
    val retailerInventoryToken: String,
  )

  override fun operation(input: Input): Single<List<ICRecipeCollections>> {
    /**
     * zip subscribes to both repo calls and emits only after each one succeeds, so an error from
     * either fails the whole result.
     */
    return Single.zip(
      collectionsRepo.recipeThemes(cacheKey = input.cacheKey, retailerInventoryToken = input.retailerInventoryToken),
      collectionsRepo.recipeSets(cacheKey = input.cacheKey, retailerInventoryToken = input.retailerInventoryToken, limit = 4),
      // Combines the themes and the sets into one list of collections
      { themes, sets -> themes + sets }
    )
  }
}
