/*
 * First-pixel action for a recipe card: it reports the captured recipe result to
 * onRecipeFirstPixel and does not read the ICTrackableInformation argument.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult

private class RecipeCardFirstPixelAction(
  private val input: ICCrossRetailerSearchRenderModelGenerator.Input,
  private val searchRecipeCardData: ICCrossRetailerSearchRecipeResult
) : (ICTrackableInformation) -> Unit {
  override fun invoke(it: ICTrackableInformation) {
    input.onRecipeFirstPixel(searchRecipeCardData)
  }
}
