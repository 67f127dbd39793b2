/*
 * Adapter delegate for a static price separator row, matched by the Divider singleton. It inflates
 * the separator layout into a plain view holder and binds no data.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICPriceDividerAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * Putting this object in the item list places a divider there; isForObject matches it by
     * equality.
     */
    object Divider

    override fun isForObject(item: Any): Boolean {
        return Divider == item
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder, data: Any, position: Int) {
        val holder = viewHolder as ILSimpleViewHolder<*>
        val model = data as Divider
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__itemdetail_row_price_separator)
        return ILSimpleViewHolder<Any>(view)
    }
}
