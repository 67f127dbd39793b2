/*
 * Carries the chosen recipes tab filter plus optional source and source element ids.
 */
package com.instacart.client.recipes.recipebox

import com.instacart.client.yourrecipes.ICYourRecipesTab

data class ICRecipeBoxNavigationEvent(
  val filter: ICYourRecipesTab,
  val sourceId: String?,
  val sourceElementId: String?
)
