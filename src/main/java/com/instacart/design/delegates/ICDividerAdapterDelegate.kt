package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The adapter delegate of divider rows; rows match by id.
 */
object ICDividerAdapterDelegate {
    fun build(): ICItemDelegate<ICDividerRenderModel> =
        ICAdapterDelegate.builder(ICDividerRenderModel::class.java).apply {
            differ = ICIdentifiableDiffer
        }.buildDividerDelegate()
}
