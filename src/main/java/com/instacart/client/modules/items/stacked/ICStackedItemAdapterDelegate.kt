/*
 * Renders stacked item rows in a recycler list. The delegate claims each ICStackedItemRenderModel,
 * inflates the stacked item layout as an ICV3ItemView, and on bind passes the model's item view
 * row to that view.
 */
package com.instacart.client.modules.items.stacked

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.items.views.ICV3ItemView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICStackedItemAdapterDelegate(override val spanCount: Int?) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICStackedItemRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<ICV3ItemView>(R.layout.ic__module_row_stacked_item)
        return ILSimpleViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Both casts rely on isForObject having accepted the item and on onCreate having built the
        // holder, so a mismatch would throw.
        holder as ILSimpleViewHolder<ICV3ItemView>
        item as ICStackedItemRenderModel

        val viewRow = item.viewRow
        holder.view.setItemViewRow(viewRow)
    }
}
