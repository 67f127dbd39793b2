/*
 * Inflates the sale price layout without attaching it to the parent and pairs its root view with a
 * SalePriceBinder over the same binding, so each bind call updates that view.
 */
package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4WeightsAndMeasuresSalePriceBinding

class SalePriceViewFactory : (ICViewArguments) -> ICViewInstance<ICWeightsAndMeasuresSalePriceRenderModel> {

  override fun invoke(args: ICViewArguments): ICViewInstance<ICWeightsAndMeasuresSalePriceRenderModel> {
    val binding = IcItemDetailV4WeightsAndMeasuresSalePriceBinding.inflate(args.inflater, args.parent, false)

    return ICViewInstance(
        view = binding.root,
        bind = SalePriceBinder(binding)
    )
  }
}
