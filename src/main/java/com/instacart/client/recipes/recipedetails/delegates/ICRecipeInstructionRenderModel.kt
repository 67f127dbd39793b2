/*
 * Holds one instruction step: the number shown in the row and its text.
 */
package com.instacart.client.recipes.recipedetails.delegates

data class ICRecipeInstructionRenderModel(
    val step: Int,
    val instruction: CharSequence
)
