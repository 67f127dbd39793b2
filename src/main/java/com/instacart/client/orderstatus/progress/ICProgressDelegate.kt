package com.instacart.client.orderstatus.progress

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The order progress row of the order status list.
 */
object ICProgressDelegate {

    fun ProgressDelegate(): ICItemDelegate<ICProgressRenderModel> {
        val builder = ICAdapterDelegate.builder(ICProgressRenderModel::class.java)
        builder.differ = ProgressRenderModelDiffer()
        return builder.build(IcOrderStatusRowProgressFactory())
    }
}
