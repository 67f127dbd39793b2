/*
 * Adapter delegate for StoreRow models: it inflates the ic__store_row layout for each new row and
 * passes each model to that layout's StoreRowView. Its differ treats rows with equal ids as the
 * same item, compares their contents with equals and returns no change payload.
 */
package com.instacart.design.organisms

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICStoreRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, StoreRow>() {
    override fun isForObject(item: Any): Boolean {
        return item is StoreRow
    }

    override fun itemDiffer(): ICDiffer<StoreRow>? {
        return object : ICDiffer<StoreRow> {
            override fun areItemsTheSame(oldItem: StoreRow, newItem: StoreRow): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StoreRow, newItem: StoreRow): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: StoreRow, newItem: StoreRow): Any? {
                return null
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only for layout params.
        return ILSimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ic__store_row, parent, false))
    }

    /**
     * The casts require the layout's root view to be a StoreRowView and the holder to come from
     * onCreate here.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: StoreRow, position: Int) {
        ((holder as ILSimpleViewHolder<*>).view as StoreRowView).setRow(model as StoreRow)
    }
}
