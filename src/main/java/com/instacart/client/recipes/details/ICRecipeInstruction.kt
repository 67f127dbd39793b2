/*
 * Pairs a recipe step number with the text of that step.
 */
package com.instacart.client.recipes.details

data class ICRecipeInstruction(
  val step: Int,
  val description: String
)
