package com.instacart.client.categorysurface.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the row delegate for the category surface's wrapping row of filter pills (or its
 * skeleton while loading).
 */
class ICPillsFlexLayoutDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICPillsFlexLayoutRenderModel> {
        val builder = ICAdapterDelegate.builder(ICPillsFlexLayoutRenderModel::class.java)
        builder.differ = ICPillsFlexLayoutDiffer()
        return builder.build(ICPillsFlexLayoutViewFactory())
    }
}
