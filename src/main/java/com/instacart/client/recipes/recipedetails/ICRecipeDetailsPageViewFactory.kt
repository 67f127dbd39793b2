/*
 * Builds a recipe details page view for a given container ViewGroup.
 */
package com.instacart.client.recipes.recipedetails

import android.view.ViewGroup

interface ICRecipeDetailsPageViewFactory {
    fun createRecipeDetailsPageView(container: ViewGroup): ICRecipeDetailsPageView
}
