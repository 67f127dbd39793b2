/*
 * Lets a recycler adapter show browse footer rows. It claims only ICBrowseFooterRow items, creates
 * a simple holder around the inflated footer layout, and binds by handing the row to that footer
 * view.
 */
package com.instacart.client.modules.footer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICBrowseFooterAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICBrowseFooterRow
    }

    /**
     * Both casts assume the holder was made by onCreate and the model passed isForObject. Any
     * other pairing throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        ((holder as ILSimpleViewHolder<*>).view as ICBrowseFooterView).setModel(model as ICBrowseFooterRow)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        // The footer layout's root must be an ICBrowseFooterView for onBind's cast to work.
        return ILSimpleViewHolder(ICViewGroups.inflate<View>(parent, R.layout.ic__module_row_browse_footer))
    }
}
