/*
 * Creates one page text row. It inflates the layout binding against the given parent without
 * attaching it, then pairs the binding's root view with a binder that fills it from each render
 * model.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.recipes.recipedetails.impl.databinding.IcPageTextLayoutBinding

class ICRecipePageTextInflater : (ICViewArguments) -> ICViewInstance<ICRecipePageTextRenderModel> {
  override fun invoke(builder: ICViewArguments): ICViewInstance<ICRecipePageTextRenderModel> {
    val inflater = builder.inflater
    val parent = builder.parent
    // Passing false leaves attaching to the recycler, which would fail on a view that already has
    // a parent.
    val binding = IcPageTextLayoutBinding.inflate(inflater, parent, false)
    return ICViewInstance<ICRecipePageTextRenderModel>(
      view = binding.root,
      bind = ICRecipePageTextBinder(binding),
    )
  }
}
