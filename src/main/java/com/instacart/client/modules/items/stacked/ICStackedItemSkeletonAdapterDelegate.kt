/*
 * Renders loading placeholder rows. The delegate claims the ICStackedSkeletonRenderModel object
 * and inflates the stacked skeleton layout as a plain View.
 */
package com.instacart.client.modules.items.stacked

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICStackedItemSkeletonAdapterDelegate(override val spanCount: Int?) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICStackedSkeletonRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__module_row_stacked_item_skeleton)
        return ILSimpleViewHolder(view)
    }

    /**
     * Binding writes nothing to the view, since every skeleton row is the same object. The casts
     * only check that the holder and item match what this delegate built and claimed.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as ILSimpleViewHolder<View>
        item as ICStackedSkeletonRenderModel
    }
}
