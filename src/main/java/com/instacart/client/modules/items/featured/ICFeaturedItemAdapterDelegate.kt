/*
 * Lets featured items reuse an existing item-row delegate. The wrapped delegate creates the view
 * holders, and binding unwraps each model to its viewRow first, so featured rows render exactly
 * like plain item rows.
 */
package com.instacart.client.modules.items.featured

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.items.ICItemViewRow

/**
 * Adapter delegate for featured items: binds the wrapped [ICItemViewRow]
 * of an [ICFeaturedItemRenderModel] through the given item delegate.
 */
class ICFeaturedItemAdapterDelegate<VH : RecyclerView.ViewHolder>(
    override val spanCount: Int? = null,
    private val delegate: ICAdapterDelegate<VH, ICItemViewRow>
) : ICAdapterDelegate<VH, ICFeaturedItemRenderModel>() {
    /**
     * Matches by runtime type only, so every ICFeaturedItemRenderModel in the list is sent here.
     */
    override fun isForObject(item: Any): Boolean {
        return item is ICFeaturedItemRenderModel
    }

    override fun onCreate(parent: ViewGroup): VH {
        return delegate.onCreate(parent)
    }

    override fun onBind(
        holder: VH,
        model: ICFeaturedItemRenderModel,
        position: Int
    ) {
        delegate.onBind(holder, model.viewRow, position)
    }
}
