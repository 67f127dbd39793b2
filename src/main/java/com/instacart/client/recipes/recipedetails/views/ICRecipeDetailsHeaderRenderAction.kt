/*
 * Applies a header render model to an ICRecipeDetailsHeader: title, status bar callback and scrim
 * content, setting the title before the callback.
 */
package com.instacart.client.recipes.recipedetails.views

internal class ICRecipeDetailsHeaderRenderAction(
    private val header: ICRecipeDetailsHeader
) : (ICRecipeHeaderRenderModel) -> Unit {
    override fun invoke(it: ICRecipeHeaderRenderModel) {
        header.setTitle(it.recipeName)
        header.updateStatusBar = it.updateStatusBar
        header.binding.collapsingContent.spec = it.scrimContent
    }
}
