/*
 * Sealed interface over the two inspiration data classes, which both expose a recipe id and a
 * favorited flag.
 */
package com.instacart.client.yourrecipes.inspirationdata

import com.instacart.client.recipes.ICRecipeId

sealed interface ICInspirationData {
  val id: ICRecipeId
  val favorited: Boolean

  /**
   * Returns a copy of the same variant with only the favorited flag changed, leaving the receiver
   * untouched.
   */
  fun updateFavorited(favorited: Boolean): ICInspirationData {
    return when (this) {
      is ICInspirationVideoData -> copy(favorited = favorited)
      is ICInspirationRecipeData -> copy(favorited = favorited)
    }
  }
}
