/*
 * Fills a regular-price weights-and-measures row from its render model. RegularPriceViewFactory
 * creates one binder per inflated row and hands it over as that row's bind function.
 */
package com.instacart.client.itemdetail.container

import android.view.View

import androidx.viewbinding.ViewBinding

import com.instacart.client.item.details.databinding.IcItemdetailRowRegularPriceWeightsMeasuresV2Binding
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresRegularPriceRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrEmpty

class RegularPriceBinder(
    private val binding: ViewBinding
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // Both casts throw ClassCastException for any other type, so this binder must only receive
        // the regular-price model and the regular-price row binding.
        val renderModel = value as WeightsMeasuresRegularPriceRenderModel
        val binding = binding as IcItemdetailRowRegularPriceWeightsMeasuresV2Binding
        binding.pricePerMeasure.text = renderModel.pricingUnit
        binding.pricePerMeasure.visibility = if (renderModel.pricingUnit.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        // The supportive price shows only alongside a pricing unit; for example, a null pricing
        // unit hides it even when supportivePrice is set.
        if (renderModel.pricingUnit.isNotNullOrEmpty() && renderModel.supportivePrice.isNotNullOrEmpty()) {
            binding.supportivePrice.text = binding.root.context.getString(
                R.string.ic__item_details_supportive_price, renderModel.supportivePrice)
            binding.supportivePrice.visibility = View.VISIBLE
        } else {
            binding.supportivePrice.visibility = View.GONE
        }
        // Price and affix are set on every call without touching visibility, so a null value shows
        // as empty text.
        binding.price.text = renderModel.price
        binding.priceAffix.text = renderModel.priceAffix
    }
}
