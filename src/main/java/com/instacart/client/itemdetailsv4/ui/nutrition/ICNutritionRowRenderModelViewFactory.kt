/*
 * Builds a nutrition row view by inflating the row layout without attaching it to the parent. It
 * returns the root together with a row binder that holds that same binding, so later binds write
 * into the inflated views.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4NutritionRowBinding

// Inflates a nutrition row layout and attaches its binder.
internal class ICNutritionRowRenderModelViewFactory : (ICViewArguments) -> ICViewInstance<ICNutritionRowRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICNutritionRowRenderModel> {
    val binding = IcItemDetailV4NutritionRowBinding.inflate(arguments.inflater, arguments.parent, false)
    return ICViewInstance(binding.root, null, bind = ICNutritionRowRenderModelBinder(binding))
  }
}
