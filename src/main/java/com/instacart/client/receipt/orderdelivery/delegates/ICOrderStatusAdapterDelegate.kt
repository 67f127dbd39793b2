/*
 * Adapter delegate for the receipt order-status row. It matches its own RenderModel and inflates
 * the order-status layout as an ICOrderStatusView. On bind it copies the header, explanation and
 * image into that view's child views.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.receipt.orderdelivery.ICOrderStatusView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICOrderStatusAdapterDelegate :
    ICAdapterDelegate<ILSimpleViewHolder<ICOrderStatusView>, ICOrderStatusAdapterDelegate.RenderModel>() {
    /**
     * imageResourceId goes straight to setImageResource, so it must be a valid drawable resource
     * id.
     */
    data class RenderModel(val explanation: String, val header: String, val imageResourceId: Int)

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<ICOrderStatusView> =
        ILSimpleViewHolder(parent.inflate(R.layout.ic__receipt_row_orderstatus))

    override fun onBind(holder: ILSimpleViewHolder<ICOrderStatusView>, model: RenderModel, position: Int) {
        with(holder.view) {
            headerView.text = model.header
            explanationView.text = model.explanation
            imageView.setImageResource(model.imageResourceId)
        }
    }
}
