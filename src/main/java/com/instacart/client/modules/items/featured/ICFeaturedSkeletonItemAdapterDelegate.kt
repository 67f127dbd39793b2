/*
 * Reuses a skeleton-item delegate for featured placeholders. The wrapped delegate creates the view
 * holders, and binding unwraps the model to its skeletonItem first, so featured skeletons look
 * like plain ones.
 */
package com.instacart.client.modules.items.featured

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.modules.items.ICSkeletonItemRenderModel

class ICFeaturedSkeletonItemAdapterDelegate<VH : RecyclerView.ViewHolder>(
    override val spanCount: Int? = null,
    private val delegate: ICAdapterDelegate<VH, ICSkeletonItemRenderModel>
) : ICAdapterDelegate<VH, ICFeaturedSkeletonItemRenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICFeaturedSkeletonItemRenderModel
    }

    override fun onCreate(parent: ViewGroup): VH {
        return delegate.onCreate(parent)
    }

    override fun onBind(
        holder: VH,
        model: ICFeaturedSkeletonItemRenderModel,
        position: Int
    ) {
        // The featured wrapper is never passed on; only the inner skeleton model is bound.
        delegate.onBind(holder, model.skeletonItem, position)
    }
}
