/*
 * Adapter delegate for ICAddressInstructionRenderModel items. It inflates the receipt address-row
 * layout as an ICAddressRowView and passes each model to that view's bind.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.ViewGroup
import com.instacart.client.core.features.order.ICAddressInstructionRenderModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.receipt.orderdelivery.ICAddressRowView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICAddressInstructionAdapterDelegate :
    ICAdapterDelegate<ILSimpleViewHolder<ICAddressRowView>, ICAddressInstructionRenderModel>() {

    override fun isForObject(item: Any): Boolean {
        // Any item of this model type, subtypes included, is routed to this delegate.
        return item is ICAddressInstructionRenderModel
    }

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<ICAddressRowView> {
        // The cast requires the layout's root to be an ICAddressRowView. Any other root throws
        // ClassCastException when the holder is created.
        val view = parent.inflate(R.layout.ic__receipt_row_address) as ICAddressRowView
        return ILSimpleViewHolder(view)
    }

    override fun onBind(holder: ILSimpleViewHolder<ICAddressRowView>, model: ICAddressInstructionRenderModel, position: Int) {
        holder.view.bind(model)
    }
}
