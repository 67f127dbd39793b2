/*
 * Displays receipt total rows in a RecyclerView: isForObject accepts only
 * ICReceiptTotalRowRenderModel items, onCreate inflates the total-row layout and gives its
 * subtotal and total text the same style, and onBind hands the model to that row view.
 */
package com.instacart.client.receipt.orderdelivery.total

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.features.totals.ICTotalRowView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.receipt.model.ICReceiptTotalRowRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICTotalAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICReceiptTotalRowRenderModel
    }

    override fun onBind(
      holder: RecyclerView.ViewHolder,
      model: Any,
      position: Int) {
        // Both casts hold only for holders built by onCreate and models accepted by isForObject;
        // anything else throws ClassCastException.
        val view = (holder as ILSimpleViewHolder<*>).view as ICTotalRowView
        view.bind(model as ICReceiptTotalRowRenderModel)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ic__core_row_total, parent, false)
        return ILSimpleViewHolder(itemView).apply {
            (view as ICTotalRowView).subtotalStyleId = R.style.ICCore_TextAppearance_OldTotal
            (view as ICTotalRowView).totalStyleId = R.style.ICCore_TextAppearance_OldTotal
        }
    }
}
