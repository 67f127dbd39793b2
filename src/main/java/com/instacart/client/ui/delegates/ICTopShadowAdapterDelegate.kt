/*
 * Adapter delegate for top-shadow rows. It claims any top-shadow model, inflates a fixed shadow
 * layout for each holder, and leaves the view untouched on bind, so every shadow row looks the
 * same.
 */
package com.instacart.client.ui.delegates

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICTopShadowAdapterDelegate : ICAdapterDelegate<ILSimpleViewHolder<View>, ICTopShadowRenderModel>() {
    override fun isForObject(item: Any): Boolean = item is ICTopShadowRenderModel

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<View> {
        // The layout is inflated once per holder, and recycling reuses the view unchanged.
        return ILSimpleViewHolder(parent.inflate(R.layout.ic__core_view_top_shadow))
    }

    /**
     * Bind does nothing, so which top-shadow model instance a holder receives has no visible
     * effect.
     */
    override fun onBind(holder: ILSimpleViewHolder<View>, model: ICTopShadowRenderModel, position: Int) {
    }
}
