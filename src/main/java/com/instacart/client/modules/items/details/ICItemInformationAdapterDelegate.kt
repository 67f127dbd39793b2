/*
 * Shows an ICItemInformationModel in a recycler row by inflating a layout whose root is an
 * ICItemInformationView. It hands the whole model to that view's bind. onCreate and onBind depend
 * on the same root type: both casts throw if the layout root changes.
 */
package com.instacart.client.modules.items.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.itemdetail.fullscreen.ICItemInformationView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICItemInformationAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICItemInformationModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.ic__itemdetail_view_detailedinformation) as ICItemInformationView
        return ILSimpleViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // Works only with holders made by onCreate here, since it casts to ILSimpleViewHolder and
        // its view type.
        val icView = (holder as ILSimpleViewHolder<*>).view as ICItemInformationView
        item as ICItemInformationModel
        icView.bind(item)
    }
}
