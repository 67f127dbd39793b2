package com.instacart.client.itemdetail

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.item.details.databinding.IcItemDetailRowExpressDiscountBinding

/**
 * The express discount row of the item price section: the badge's label (with its price when the
 * badge has one).
 */
data class ICItemExpressDiscountPriceRenderModel(
    val label: String
) {
    companion object {
        fun createDelegate() = ICAdapterDelegate.fromBinding<ICItemExpressDiscountPriceRenderModel, IcItemDetailRowExpressDiscountBinding>(
            IcItemDetailRowExpressDiscountBinding::inflate
        ) {
            bind { model -> icItemDetailExpressDiscountText.text = model.label }
        }
    }
}
