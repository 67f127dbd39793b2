/*
 * Turns the RecipeInfo composable into a list adapter delegate for ICRecipeInfoRenderModel items,
 * passing along the cook time text factory.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.recipes.recipedetails.models.ICRecipeInfoRenderModel
import com.instacart.client.recipes.recipedetails.views.RecipeInfo
import com.instacart.client.recipes.ui.ICRecipeCookTimeTextFactory

class ICRecipeInfoDelegateFactory(
    val composeDelegateFactory: ICComposeDelegateFactory,
    val timeTextFactory: ICRecipeCookTimeTextFactory
) {

    fun createDelegate(): ICAdapterDelegate<*, ICRecipeInfoRenderModel> {
        // The class token picks which list items this delegate handles, and each of them is drawn
        // by calling RecipeInfo with that model and the same timeTextFactory.
        return composeDelegateFactory.fromComposable(
            ICRecipeInfoRenderModel::class.java,
            null,
            null,
            null,
            null
        ) { renderModel ->
            RecipeInfo(renderModel, timeTextFactory)
        }
    }
}
