/*
 * Inflates an instruction step row and pairs its root view with a binder that fills it from a
 * render model.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeInstructionStepLayoutBinding

class ICRecipeInstructionViewCreator : (ICViewArguments) -> ICViewInstance<ICRecipeInstructionRenderModel> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICRecipeInstructionRenderModel> {
        // Passing false uses the parent only for layout params and leaves the view unattached, so
        // the list can attach it itself.
        val binding = IcRecipeInstructionStepLayoutBinding.inflate(build.inflater, build.parent, false)
        // Binding goes only through the binder.
        return ICViewInstance(
            view = binding.root,
            bind = ICRecipeInstructionBinder(binding)
        )
    }
}
