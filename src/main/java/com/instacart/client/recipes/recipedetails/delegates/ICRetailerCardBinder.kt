/*
 * Binds a retailer render model into the card view held by one inflated retailer row.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.recipes.recipedetails.ICRecipeRetailerRenderModel
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeRetailerCardRowBinding

internal class ICRetailerCardBinder(
    private val binding: IcRecipeRetailerCardRowBinding
) : (ICRecipeRetailerRenderModel) -> Unit {
    override fun invoke(renderModel: ICRecipeRetailerRenderModel) {
        // Each call rebinds the card with the given model and replaces whatever it showed before.
        binding.card.bind(renderModel)
    }
}
