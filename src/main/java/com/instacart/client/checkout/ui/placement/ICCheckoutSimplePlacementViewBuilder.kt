/*
 * Inflates the placement layout for the given parent and wraps its root view with a binder that
 * fills it from render models.
 */
package com.instacart.client.checkout.ui.placement

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.ui.databinding.IcCheckoutSimplePlacementBinding

internal class ICCheckoutSimplePlacementViewBuilder : (ICViewArguments) -> ICViewInstance<ICCheckoutSimplePlacementRenderModel> {
    override fun invoke(buildData: ICViewArguments): ICViewInstance<ICCheckoutSimplePlacementRenderModel> {
        // Passing false uses the parent only for layout parameters and does not add the view to
        // it.
        val binding = IcCheckoutSimplePlacementBinding.inflate(buildData.inflater, buildData.parent, false)
        return ICViewInstance(
            binding.root,
            null,
            bind = ICCheckoutSimplePlacementBinder(binding)
        )
    }
}
