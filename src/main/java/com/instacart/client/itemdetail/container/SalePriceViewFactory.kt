/*
 * Creates a sale-price weights-and-measures row: it inflates the layout without attaching it to
 * the parent, binds it, and returns the root with a SalePriceBinder.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowSalePriceWeightsMeasuresV2Binding
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresSalePriceRenderModel
import com.instacart.client.starmarket.R

class SalePriceViewFactory : (ICViewArguments) -> ICViewInstance<WeightsMeasuresSalePriceRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<WeightsMeasuresSalePriceRenderModel> {
        val view = build.inflater.inflate(R.layout.ic__itemdetail_row_sale_price_weights_measures_v2, build.parent, false)
        val binding = IcItemdetailRowSalePriceWeightsMeasuresV2Binding.bind(view)

        return ICViewInstance(
            view = binding.root,
            bind = SalePriceBinder(binding, build)
        )
    }
}
