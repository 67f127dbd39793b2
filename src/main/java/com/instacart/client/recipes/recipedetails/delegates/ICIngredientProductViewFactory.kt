/*
 * Builds one ingredient card per view holder and returns it with a bind that hands each product
 * model to the card's own bind method, so one card is reused for many models.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel
import com.instacart.client.recipes.recipedetails.views.ICIngredientCardView

class ICIngredientProductViewFactory : (ICViewArguments)-> ICViewInstance<ICIngredientRenderModel.ICIngredientProductRenderModel> {
    override fun invoke(viewArguments: ICViewArguments): ICViewInstance<ICIngredientRenderModel.ICIngredientProductRenderModel> {
        // Built from the context alone, with no layout inflation.
        val view = ICIngredientCardView(viewArguments.context)
        return ICViewInstance(view, bind = { renderModel ->
            (view as ICIngredientCardView).bind(renderModel)
        })
    }
}
