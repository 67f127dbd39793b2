/*
 * Describes how a header action reacts to input: either a plain click callback or a toggle that
 * carries its current state, each with an accessibility description.
 */
package com.instacart.client.recipes.recipedetails.header

import com.instacart.design.compose.atoms.text.TextSpec

sealed interface ICActionType {

  val contentDescription: TextSpec

  data class Clickable(
      val onClick: () -> Unit,
      override val contentDescription: TextSpec
  ) : ICActionType

  data class Togglable(
      val isToggled: Boolean,
      val onToggle: (Boolean) -> Unit,
      override val contentDescription: TextSpec
  ) : ICActionType
}
