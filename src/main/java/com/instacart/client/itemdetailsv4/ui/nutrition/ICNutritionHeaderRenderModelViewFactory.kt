/*
 * Creates the nutrition header view by inflating its layout and pairing the root view with a
 * header binder that writes each render model into that same binding.
 */
package com.instacart.client.itemdetailsv4.ui.nutrition

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4NutritionHeaderBinding

// Inflates the nutrition header layout and attaches its binder.
internal class ICNutritionHeaderRenderModelViewFactory : (ICViewArguments) -> ICViewInstance<ICNutritionHeaderRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICNutritionHeaderRenderModel> {
    // Passing false means the view is not added to the parent here; the parent only supplies
    // layout params.
    val binding = IcItemDetailV4NutritionHeaderBinding.inflate(arguments.inflater, arguments.parent, false)
    return ICViewInstance(binding.root, null, bind = ICNutritionHeaderRenderModelBinder(binding))
  }
}
