/*
 * Identifies a recipe by a string value in one of two Parcelable kinds, each an inline value
 * class.
 */
package com.instacart.client.recipes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ICRecipeId : Parcelable {
  val value: String

  @Parcelize
  @JvmInline
  value class PotluckRecipeId(override val value: String) : ICRecipeId

  @Parcelize
  @JvmInline
  value class ImageRecipeId(override val value: String) : ICRecipeId
}
