/*
 * Binds the remainder cell of the order-items preview. It shows customOverrideText when set,
 * otherwise the ic__order_items_preview_view_more string formatted with the remainder count, and
 * it wires the click handler.
 */
package com.instacart.client.orderitems

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.getString
import com.instacart.client.orderitems.databinding.IcOrderItemsPreviewRowItemsPlusBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils

class ICItemPlusBinder(
    val binding: ViewBinding,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        val model = item as ICOrderItemsPreviewRemainderRenderModel
        val plusBinding = binding as IcOrderItemsPreviewRowItemsPlusBinding
        val rootView = plusBinding.rootView
        rootView.text = model.customOverrideText
            ?: rootView.getString(R.string.ic__order_items_preview_view_more, model.remainder)
        ViewUtils.setOnClick(plusBinding.rootView, model.onSelected)
    }
}
