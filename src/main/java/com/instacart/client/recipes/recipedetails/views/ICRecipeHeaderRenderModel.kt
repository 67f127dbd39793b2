/*
 * Carries the recipe title, a Boolean status bar callback and the scrim spec used by the header
 * renderer.
 */
package com.instacart.client.recipes.recipedetails.views

import com.instacart.client.recipes.recipedetails.header.ICHeaderScrimSpec

data class ICRecipeHeaderRenderModel(
    val recipeName: String,
    val updateStatusBar: (Boolean) -> Unit,
    val scrimContent: ICHeaderScrimSpec,
)
