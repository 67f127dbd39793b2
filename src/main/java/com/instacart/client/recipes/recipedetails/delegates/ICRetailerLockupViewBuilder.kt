/*
 * Inflates the lockup row and returns it with a binder that never changes it, so the row only ever
 * shows its static layout.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeRetailerCardLockupRowBinding
import com.instacart.client.starmarket.R

internal class ICRetailerLockupViewBuilder : (ICViewArguments) -> ICViewInstance<ICRecipeRetailerLockupRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICRecipeRetailerLockupRenderModel> {
        // The row is not attached to the parent here, because the list adds it itself.
        val view = build.inflater.inflate(R.layout.ic__recipe_retailer_card_lockup_row, build.parent, false)
        val binding = IcRecipeRetailerCardLockupRowBinding.bind(view)

        // The inflated view is passed as it is, and the binding is kept only to build the binder.
        return ICViewInstance(
            view,
            bind = ICRetailerLockupBinder(binding)
        )
    }
}
