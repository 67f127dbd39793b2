/*
 * Keeps the recipe video volume flag in a private SharedPreferences file, reading false until set.
 */
package com.instacart.client.recipes.recipedetails.header

import android.content.Context
import android.content.SharedPreferences

class ICRecipeVideoPreferencesImpl(context: Context) : ICRecipeVideoPreferences {
  val prefs: SharedPreferences = context.getSharedPreferences(
    "recipe_video_prefs",
    Context.MODE_PRIVATE
  )

  /**
   * Videos start muted until the volume is turned on.
   */
  override fun isVolumeEnabled(): Boolean = prefs.getBoolean(KEY_VOLUME_ENABLED, false)

  override fun setIsVolumeEnabled(isEnabled: Boolean) {
    // apply() writes asynchronously, but the next read already sees the new value.
    prefs.edit().putBoolean(KEY_VOLUME_ENABLED, isEnabled).apply()
  }
}

private const val KEY_VOLUME_ENABLED = "volume_enabled"
