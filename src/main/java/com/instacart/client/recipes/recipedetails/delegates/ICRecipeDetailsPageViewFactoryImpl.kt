/*
 * Creates the recipe details page view, sizes it to fill its parent, gives it the adapter factory
 * and adds it to the given group before returning it.
 */
package com.instacart.client.recipes.recipedetails.delegates

import android.view.ViewGroup
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsAdapterFactory
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsPageView
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsPageViewFactory
import com.instacart.client.recipes.recipedetails.views.ICRecipeDetailsView

class ICRecipeDetailsPageViewFactoryImpl(
    val recipeAdapterFactory: ICRecipeDetailsAdapterFactory
) : ICRecipeDetailsPageViewFactory {

    override fun createRecipeDetailsPageView(group: ViewGroup): ICRecipeDetailsPageView {
        // The returned view is already a child of group, so callers must not add it again, because
        // Android refuses a view that already has a parent.
        return ICRecipeDetailsView(group.context)
            .apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The adapter factory is set before the view joins the group.
                adapterFactory = recipeAdapterFactory
            }
            .also { group.addView(it) }
    }
}
