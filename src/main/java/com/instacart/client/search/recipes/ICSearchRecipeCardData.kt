/*
 * Pairs a recipe card's data with an element load id and an index.
 */
package com.instacart.client.search.recipes

import com.instacart.client.recipes.model.ICRecipeCardData

data class ICSearchRecipeCardData(
  val elementLoadId: String,
  val index: Int,
  val data: ICRecipeCardData
) {
}
