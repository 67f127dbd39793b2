/*
 * Describes one page text row. The id identifies the row for diffing, and the style defaults to a
 * fixed body style.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.annotation.StyleRes
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text

data class ICRecipePageTextRenderModel(
  val id: String,
  val text: Text,
  @StyleRes
  val styleResId: Int = R.style.ds_body_medium_2,
)
