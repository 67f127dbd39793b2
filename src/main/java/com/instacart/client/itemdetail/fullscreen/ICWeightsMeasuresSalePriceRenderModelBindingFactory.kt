/*
 * Inflates the sale-price row layout and pairs its root view with a binder, so the view is created
 * once and can be rebound with each model.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowSalePriceWeightsMeasuresV2IdsBinding

class ICWeightsMeasuresSalePriceRenderModelBindingFactory : (ICViewArguments) -> ICViewInstance<ICWeightsMeasuresSalePriceRenderModel> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICWeightsMeasuresSalePriceRenderModel> {
    // Passing false means the parent is used only for layout params, and the caller adds the view
    // itself.
    val binding = IcItemdetailRowSalePriceWeightsMeasuresV2IdsBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance<ICWeightsMeasuresSalePriceRenderModel>(
      view = binding.root,
      bind = ICWeightsMeasuresSalePriceRenderModelBinder(binding)
    )
  }
}
