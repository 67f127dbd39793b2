/*
 * Holds the parts of one recipe details page (id, content event, header, cart badge and footer
 * models), filling the page interface's three type parameters with these concrete types.
 */
package com.instacart.client.recipes.recipedetails.views

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsPageRenderModel
import com.pelvora.lce.UCT

data class RecipeDetailsRenderModel(
    val id: String,
    val contentEvent: UCT<List<Any>>,
    val headerRenderModel: ICRecipeHeaderRenderModel,
    val cartRenderModel: ICCartBadgeRenderModel,
    val footerRenderModel: ICRecipeDetailsFooterRenderModel,
) : ICRecipeDetailsPageRenderModel<ICRecipeHeaderRenderModel, ICRecipeDetailsFooterRenderModel, ICCartBadgeRenderModel>
