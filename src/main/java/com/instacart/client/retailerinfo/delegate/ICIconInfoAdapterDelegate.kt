/*
 * Shows an ICIconInfoData item as a single TextView with text and an optional leading icon.
 * onCreate inflates the layout as a TextView and wraps it in the generic ILSimpleViewHolder.
 * onBind fills in the text and puts the resolved icon in the left compound-drawable slot.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.icon.createDrawable
import com.instacart.client.api.modules.retailer.ICIconInfoData
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICIconInfoAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICIconInfoData
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder(parent.inflate<TextView>(R.layout.ic__icon_info))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        // A star projection is enough because only the holder's view is read, and it is then cast
        // to TextView.
        holder as ILSimpleViewHolder<*>
        model as ICIconInfoData
        (holder.view as TextView).text = model.text?.toCharSequence(holder.context)
        // fromType can return null for an unknown type. The drawable is then null and no left icon
        // is shown, which also clears the icon of a recycled row.
        val icon = ICIcon.fromType(model.icon)
        val iconDrawable = icon?.createDrawable(holder.context, 22)
        (holder.view as TextView).setCompoundDrawables(iconDrawable, null, null, null)
    }
}
