package com.instacart.client.recipes.recipedetails.header

import android.content.Context
import android.content.SharedPreferences

class ICRecipeVideoPreferencesImpl(context: Context) : ICRecipeVideoPreferences {
  /**
   * Private-mode preferences file, readable only by this app; the name must stay stable or stored
   * values are lost.
   */
  val prefs: SharedPreferences = context.getSharedPreferences(
    "recipe_video_prefs",
    Context.MODE_PRIVATE
  )
}
