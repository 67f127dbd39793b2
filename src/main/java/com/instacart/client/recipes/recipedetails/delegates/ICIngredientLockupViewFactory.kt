/*
 * Creates a new lockup card from the context in the arguments each time the recycler asks for a
 * view, and pairs it with an empty bind, so binding any lockup model leaves the card unchanged.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel
import com.instacart.client.recipes.recipedetails.views.ICIngredientCardLockupView

class ICIngredientLockupViewFactory : (ICViewArguments)-> ICViewInstance<ICIngredientRenderModel.ICIngredientLockupRenderModel> {
    override fun invoke(viewArguments: ICViewArguments): ICViewInstance<ICIngredientRenderModel.ICIngredientLockupRenderModel> {
        // The inflater and parent in the arguments are not used.
        val view = ICIngredientCardLockupView(viewArguments.context)
        // The lockup card has nothing to bind.
        return ICViewInstance(view, bind = { })
    }
}
