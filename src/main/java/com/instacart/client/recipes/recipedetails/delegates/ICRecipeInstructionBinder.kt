/*
 * Fills an instruction step row from its render model, setting the step number as the visible text
 * and the spoken label, and the instruction as the body text.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeInstructionStepLayoutBinding
import com.instacart.client.starmarket.R

class ICRecipeInstructionBinder(
    private val binding: ViewBinding
) : (Any?) -> Unit {

    override fun invoke(untypedRenderModel: Any?) {
        // The casts are unchecked, so a null model, a model of another type or another binding
        // throws here.
        val renderModel = untypedRenderModel as ICRecipeInstructionRenderModel
        val binding = (binding as IcRecipeInstructionStepLayoutBinding)

        val context = binding.rootView.context
        // For step 3 the row shows "3", and the same number fills the content description
        // template.
        binding.step.text = renderModel.step.toString()
        binding.step.contentDescription = context.getString(
            R.string.ic__recipe_ingredient_step_content_description_template,
            renderModel.step
        )
        binding.instruction.text = renderModel.instruction
    }
}
