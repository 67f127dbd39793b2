/*
 * Inflates the regular price layout for an adapter and pairs its root view with a
 * RegularPriceBinder, which later fills that view from each render model.
 */
package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4WeightsAndMeasuresRegularPriceBinding

class RegularPriceViewFactory : (ICViewArguments) -> ICViewInstance<ICWeightsAndMeasuresRegularPriceRenderModel> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICWeightsAndMeasuresRegularPriceRenderModel> {
        // Passing false keeps the new view detached. The parent only supplies layout parameters,
        // and the adapter attaches the view itself.
        val binding = IcItemDetailV4WeightsAndMeasuresRegularPriceBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            view = binding.root,
            bind = RegularPriceBinder(binding)
        )
    }
}
