/*
 * Lists the events the recipe details screen emits: open another recipe, close with an optional
 * toast and cart flag, go home or storefront, share.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.design.organisms.Toast

sealed interface ICRecipeDetailsEvents {
    data class NavigateToRecipeDetails(val launchType: ICRecipeLaunchType) : ICRecipeDetailsEvents
    data class Close(val toast: Toast?, val didAddToCart: Boolean) : ICRecipeDetailsEvents
    object NavigateToHome : ICRecipeDetailsEvents
    object NavigateToStorefront : ICRecipeDetailsEvents
    data class Share(val url: String, val title: String?) : ICRecipeDetailsEvents
}
