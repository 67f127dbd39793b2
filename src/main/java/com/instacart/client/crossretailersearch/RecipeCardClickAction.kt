/*
 * Zero-argument click action that passes the captured recipe result to the input's onRecipeClicked
 * callback.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult

private class RecipeCardClickAction(
  private val input: ICCrossRetailerSearchRenderModelGenerator.Input,
  private val searchRecipeCardData: ICCrossRetailerSearchRecipeResult
) : () -> Unit {
  override fun invoke() {
    input.onRecipeClicked(searchRecipeCardData)
  }
}
