package com.instacart.client.recipes.repo

import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.domain.fragment.RecipeCardData
import com.instacart.client.recipes.domain.fragment.SpotlightData
import com.instacart.client.recipes.model.ICRecipeCardData
import com.instacart.client.recipes.model.ICSpotlightRecipe

/**
 * A card needs the recipe's name; without it the recipe is dropped (null). The attributes mark
 * favorites, purchases and unavailable recipes.
 */
fun RecipeCardData.asICRecipeCardData(parentTrackingProperties: Map<String, Any?> = emptyMap()): ICRecipeCardData? {
  val recipeName = name ?: return null
  val attrs = attributes.orEmpty()
  return ICRecipeCardData(
      id = ICRecipeId.ImageRecipeId(id),
      name = recipeName,
      totalTimeInMinutes = totalTimeMinutes ?: 0L,
      recipeSourceBrand = recipeSource?.name,
      primaryImageUrl = viewSection.primaryImage?.fragments?.imageModel?.url,
      brandLogoImageUrl = viewSection.brandLogoImage?.fragments?.imageModel?.url,
      isFavorite = "favorite" in attrs,
      hasPurchased = "purchased" in attrs,
      isAvailable = "unavailable" !in attrs,
      parentTrackingProperties = parentTrackingProperties,
      trackingProperties = viewSection.trackingProperties.value
  )
}

/**
 * A spotlight needs the recipe's name and primary image; without either it is dropped (null).
 */
fun SpotlightData.asICSpotlightRecipe(): ICSpotlightRecipe? {
  val recipeName = name ?: return null
  val image = viewSection.primaryImage?.fragments?.imageModel ?: return null
  return ICSpotlightRecipe(
      id = ICRecipeId.ImageRecipeId(id),
      name = recipeName,
      totalTimeInMinutes = totalTimeMinutes ?: 0L,
      image = image,
      publisherImage = viewSection.brandLogoImage?.fragments?.imageModel,
      description = description
  )
}
