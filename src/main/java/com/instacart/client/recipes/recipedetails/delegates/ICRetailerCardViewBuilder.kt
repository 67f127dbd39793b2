/*
 * Inflates the retailer card row, gives its card a rounded ripple background, and returns the root
 * view paired with a binder that fills the card for each model.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.recipes.recipedetails.ICRecipeRetailerRenderModel
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeRetailerCardRowBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

internal class ICRetailerCardViewBuilder : (ICViewArguments) -> ICViewInstance<ICRecipeRetailerRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICRecipeRetailerRenderModel> {
        // attachToRoot is false because the list adds the row itself, while the parent still
        // supplies the layout params.
        val view = build.inflater.inflate(R.layout.ic__recipe_retailer_card_row, build.parent, false)
        val binding = IcRecipeRetailerCardRowBinding.bind(view)
        binding.card.apply {
            // The background is set here at creation rather than in the binder, so it is built
            // once per view and not on every bind.
            background = ICRippleUtils.rounded(this, null, Dimension.Resource(R.dimen.ds_radius_card))
        }
        // The binder keeps this same binding, so every later bind writes into this inflated view.
        return ICViewInstance(
            view = binding.root,
            bind = ICRetailerCardBinder(binding)
        )
    }
}
