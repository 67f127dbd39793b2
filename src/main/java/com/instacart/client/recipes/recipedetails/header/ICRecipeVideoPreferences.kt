package com.instacart.client.recipes.recipedetails.header

/**
 * Preferences for recipe videos.
 */
interface ICRecipeVideoPreferences {
  fun isVolumeEnabled(): Boolean

  fun setIsVolumeEnabled(isEnabled: Boolean)
}
