package com.instacart.client.ordersatisfaction.replacements.pair

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The adapter delegate of replacement pair rows; rows match by id and are built by
 * ICReplacementPairViewFactory.
 */
internal object ICReplacementPairDelegate {
    fun delegate(): ICItemDelegate<ICReplacementPairRenderModel> =
        ICAdapterDelegate.builder(ICReplacementPairRenderModel::class.java).apply {
            differ = ICIdentifiableDiffer
        }.build(ICReplacementPairViewFactory())
}
