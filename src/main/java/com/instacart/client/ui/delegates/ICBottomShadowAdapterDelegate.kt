/*
 * Adapter delegate that shows a fixed bottom-shadow layout for every ICBottomShadowRenderModel
 * item. The view holds no per-item data.
 */
package com.instacart.client.ui.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICBottomShadowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICBottomShadowRenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts bind nothing. They only assert the holder and item types and throw
        // ClassCastException on a mismatch.
        holder as ILSimpleViewHolder<*>
        item as ICBottomShadowRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ILSimpleViewHolder<Any>(parent.inflate(R.layout.ic__core_view_bottom_shadow))
    }
}
