/*
 * Draws a recipe details page from any page render model, whatever its type arguments.
 */
package com.instacart.client.recipes.recipedetails

interface ICRecipeDetailsPageView {
    fun render(renderModel: ICRecipeDetailsPageRenderModel<*, *, *>)
}
