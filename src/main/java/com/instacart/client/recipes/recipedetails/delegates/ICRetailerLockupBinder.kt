/*
 * Binds the lockup row without applying anything from its model, which leaves the row exactly as
 * its layout inflated it.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeRetailerCardLockupRowBinding

internal class ICRetailerLockupBinder(
    private val binding: IcRecipeRetailerCardLockupRowBinding
) : (ICRecipeRetailerLockupRenderModel) -> Unit {

    override fun invoke(renderModel: ICRecipeRetailerLockupRenderModel) {
        // Nothing is bound to the lockup row.
    }
}
