/*
 * Shows a retailer info subtitle as a single TextView. onCreate inflates the subtitle layout into
 * an ILSimpleViewHolder, and onBind writes RenderModel.text into it. The casts in onBind rely on
 * the holder being an ILSimpleViewHolder whose view is a TextView, which onCreate provides.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICRetailerInfoSubtitleAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val data = item as RenderModel
        ((holder as ILSimpleViewHolder<*>).view as TextView).text = data.text
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(parent.inflate<TextView>(R.layout.ic__retailer_info_subtitle))
    }

    data class RenderModel(
        val text: String
    )
}
