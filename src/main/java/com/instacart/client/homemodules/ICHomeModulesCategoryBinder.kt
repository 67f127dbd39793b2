/*
 * Binds a category model into its item views and stores it in the reference shared with the tap
 * action.
 */
package com.instacart.client.homemodules

import com.instacart.client.homemodules.impl.databinding.IcHomeModulesCategoryItemBinding
import com.instacart.client.starmarket.R
import kotlin.jvm.internal.Ref

class ICHomeModulesCategoryBinder(
    private val binding: IcHomeModulesCategoryItemBinding,
    private val currentModel: Ref.ObjectRef<ICHomeModulesItemRenderModel.Category?>
) : (ICHomeModulesItemRenderModel.Category) -> Unit {

    override fun invoke(model: ICHomeModulesItemRenderModel.Category) {
        // Set first, so a later tap reports the category this view now shows.
        currentModel.element = model
        // With no image a fallback drawable is set, so a recycled view does not keep the old
        // picture.
        model.image?.apply(binding.image) ?: binding.image.setImageResource(R.drawable.category_fallback)
        binding.text.text = model.title
    }
}
