/*
 * Renders skeleton item placeholders for any ICSkeletonItemRenderModel. It inflates one of two
 * layouts depending on isIdsEnabled, fixes the view width to itemWidth and marks the view as an
 * accessibility heading.
 */
package com.instacart.client.modules.items

import android.view.View
import android.view.ViewGroup
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICSkeletonItemAdapterDelegate(
    val itemWidth: Int,
    override val spanCount: Int?,
    private val isIdsEnabled: Boolean,
) : ICAdapterDelegate<ILSimpleViewHolder<View>, ICSkeletonItemRenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICSkeletonItemRenderModel
    }

    /**
     * Nothing is bound because the skeleton view shows no per-item content.
     */
    override fun onBind(holder: ILSimpleViewHolder<View>, model: ICSkeletonItemRenderModel, position: Int) {
    }

    override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<View> {
        return ILSimpleViewHolder<View>(
            view = ICViewGroups.inflate<View>(parent, if (isIdsEnabled) R.layout.ic__core_view_skeleton_item_ids else R.layout.ic__core_view_skeleton_item).also {
                // This sets the width on the layout params the view already has after inflation,
                // replacing the width the layout declared.
                it.layoutParams.width = itemWidth

                // Expose skeleton items as headings to accessibility services
                it.setAccessibilityNodeInfo { _, info ->
                    info.isHeading = true
                }
            }
        )
    }
}
