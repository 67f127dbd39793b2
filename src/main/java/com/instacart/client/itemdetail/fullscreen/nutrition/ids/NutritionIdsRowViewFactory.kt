/*
 * Inflates the nutrition row layout and pairs its root view with a binder that fills it from each
 * model.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowNutritionIdsBinding

class NutritionIdsRowViewFactory : (ICViewArguments) -> ICViewInstance<ICNutritionRowDelegateFactoryIds> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICNutritionRowDelegateFactoryIds> {
    // Passing false leaves attaching the view to the caller, so the parent only supplies layout
    // parameters.
    val binding = IcItemdetailRowNutritionIdsBinding.inflate(
      arguments.inflater,
      arguments.parent,
      false,
    )

    return ICViewInstance(
      view = binding.root,
      null,
      bind = NutritionIdsRowBinder(binding)
    )
  }
}
