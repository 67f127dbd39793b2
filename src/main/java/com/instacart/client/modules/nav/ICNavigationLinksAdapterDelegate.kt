/*
 * Plugs rows of navigation links into a delegate-based adapter: isForObject claims
 * ICNavigationLinksRenderModel items, onCreate inflates the row as an ICNavigationLinksView in a
 * simple holder, and onBind sets the view's label and hands the model's actions to setPills.
 */
package com.instacart.client.modules.nav

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICNavigationLinksAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICNavigationLinksRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ICViewGroups.inflate(parent, R.layout.ic__module_row_navigation_links) as ICNavigationLinksView
        return ILSimpleViewHolder(view)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ILSimpleViewHolder<*>
        item as ICNavigationLinksRenderModel
        val view = holder.view as ICNavigationLinksView
        view.setLabel(item.label)
        view.setPills(item.actions)
    }
}
