/*
 * Carries a recipe to share: an optional title and a required URL.
 */
package com.instacart.client.recipes.recipedetails.header

import androidx.compose.runtime.Immutable

@Immutable
data class ICRecipeShareEvent(val title: String?, val url: String)
