/*
 * Creates a regular-price weights-and-measures row: it inflates the layout, binds it with view
 * binding, and returns the root view with a RegularPriceBinder that holds the same binding. The
 * binder later fills the row from each render model.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowRegularPriceWeightsMeasuresV2Binding
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresRegularPriceRenderModel
import com.instacart.client.starmarket.R

class RegularPriceViewFactory : (ICViewArguments) -> ICViewInstance<WeightsMeasuresRegularPriceRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<WeightsMeasuresRegularPriceRenderModel> {
        // attachToRoot is false, so the parent only supplies layout params, and the view comes
        // back unattached for the caller to add.
        val view = build.inflater.inflate(R.layout.ic__itemdetail_row_regular_price_weights_measures_v2, build.parent, false)
        val binding = IcItemdetailRowRegularPriceWeightsMeasuresV2Binding.bind(view)

        return ICViewInstance(
            view = binding.root,
            bind = RegularPriceBinder(binding)
        )
    }
}
