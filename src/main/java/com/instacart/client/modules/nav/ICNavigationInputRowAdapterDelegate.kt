/*
 * Plugs navigation input rows into a delegate-based RecyclerView adapter: isForObject claims
 * ICNavigationInputRenderModel items, onCreate inflates the row as an ICNavigationInputView inside
 * a simple holder, and onBind copies the model's label, icon and tap callback onto that view.
 */
package com.instacart.client.modules.nav

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICNavigationInputRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICNavigationInputRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ICViewGroups.inflate(parent, R.layout.ic__module_row_navigation_input) as ICNavigationInputView
        return ILSimpleViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts rely on isForObject and onCreate having matched this item and holder; any
        // other type throws ClassCastException.
        holder as ILSimpleViewHolder<*>
        item as ICNavigationInputRenderModel
        val view = holder.view as ICNavigationInputView
        view.setLabel(item.label)
        view.setIcon(item.icon)
        view.setOnClickListener(item.onSelected)
    }
}
