/*
 * Fills a sale-price weights-and-measures row. It sets the sale label, then takes the unit,
 * supportive price, price and affix from the nested regular-price model. It shows a struck-through
 * full price when one exists, and switches between express colours and the row's original styling.
 * The original colours and label background are captured once, at construction and before any
 * bind, so later calls can restore them. SalePriceViewFactory builds one binder per row from that
 * row's binding and view arguments.
 */
package com.instacart.client.itemdetail.container

import android.graphics.Paint
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.item.details.databinding.IcItemdetailRowSalePriceWeightsMeasuresV2Binding
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory.WeightsMeasuresSalePriceRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrEmpty

class SalePriceBinder(
    private val binding: ViewBinding,
    private val arguments: ICViewArguments
) : (Any) -> Unit {
    /**
     * The as? cast leaves these defaults null for another binding type, so construction does not
     * throw; invoke still casts strictly.
     */
    private val saleBinding = binding as? IcItemdetailRowSalePriceWeightsMeasuresV2Binding
    /**
     * These are read before the first invoke, so they hold the layout's own styling rather than
     * any express colours applied later.
     */
    private val defaultPriceColors = saleBinding?.price?.textColors
    private val defaultPriceAffixColors = saleBinding?.priceAffix?.textColors
    private val defaultSaleLabelColors = saleBinding?.salePriceLabel?.textColors
    private val defaultSaleLabelBackground = saleBinding?.salePriceLabel?.background

    override fun invoke(value: Any) {
        // Both casts throw ClassCastException unless given the sale model and the sale row
        // binding.
        val renderModel = value as WeightsMeasuresSalePriceRenderModel
        val binding = binding as IcItemdetailRowSalePriceWeightsMeasuresV2Binding

        binding.salePriceLabel.text = renderModel.saleLabel
        val regularPriceRenderModel = renderModel.regularPriceRenderModel

        binding.pricePerMeasure.text = regularPriceRenderModel.pricingUnit
        binding.pricePerMeasure.visibility = if (regularPriceRenderModel.pricingUnit.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        // As in the regular row, the supportive price also needs a pricing unit.
        if (regularPriceRenderModel.pricingUnit.isNotNullOrEmpty() && regularPriceRenderModel.supportivePrice.isNotNullOrEmpty()) {
            binding.supportivePrice.text = binding.root.context.getString(
                R.string.ic__item_details_supportive_price, regularPriceRenderModel.supportivePrice)
            binding.supportivePrice.visibility = View.VISIBLE
        } else {
            binding.supportivePrice.visibility = View.GONE
        }
        binding.price.text = regularPriceRenderModel.price
        binding.priceAffix.text = regularPriceRenderModel.priceAffix

        // A non-empty fullPrice marks the regular-price group. For example, a null fullPrice
        // leaves the full-price views hidden and their previous text unchanged.
        val isRegularPriceGroup = regularPriceRenderModel.fullPrice.isNotNullOrEmpty()
        if (isRegularPriceGroup) {
            binding.fullPriceLabel.text = regularPriceRenderModel.fullPriceLabel
            binding.fullPrice.apply {
                // ORing keeps the view's other paint flags and adds strike-through.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = regularPriceRenderModel.fullPrice
            }
        }
        // Express colours and tag background are applied for express items and otherwise restored
        // to the row's initial styling, so a reused row does not keep them.
        if (renderModel.isExpressDiscount) {
            binding.price.setTextColor(ContextCompat.getColor(binding.price.context, R.color.ds_brand_express_extra_dark))
            binding.priceAffix.setTextColor(ContextCompat.getColor(binding.price.context, R.color.ds_brand_express_extra_dark))
            // The !! throws if the express tag drawable cannot be loaded. The drawable comes from
            // the arguments' context, not the view's.
            binding.salePriceLabel.background = AppCompatResources.getDrawable(arguments.context, R.drawable.ic__browse_bg_expresstag)!!
            binding.salePriceLabel.setTextColor(ContextCompat.getColor(binding.salePriceLabel.context, R.color.ic__text_on_accent_express))
        } else {
            defaultPriceColors?.let { binding.price.setTextColor(it) }
            defaultPriceAffixColors?.let { binding.priceAffix.setTextColor(it) }
            // The background is assigned even when the saved default is null, which removes the
            // express tag.
            binding.salePriceLabel.background = defaultSaleLabelBackground
            defaultSaleLabelColors?.let { binding.salePriceLabel.setTextColor(it) }
        }

        // Visibility is set on every call, so the full-price pair hides again when a reused row's
        // next model has no full price.
        binding.fullPrice.visibility = if (isRegularPriceGroup) View.VISIBLE else View.GONE
        binding.fullPriceLabel.visibility = if (isRegularPriceGroup) View.VISIBLE else View.GONE
    }
}
