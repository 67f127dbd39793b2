package com.instacart.client.orderstatus.status

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The status row (status, eta and description) of the order status list.
 */
object ICStatusDelegate {

    fun StatusDelegate(): ICItemDelegate<ICStatusRenderModel> {
        val builder = ICAdapterDelegate.builder(ICStatusRenderModel::class.java)
        builder.differ = ICStatusRowDiffer()
        return builder.build(ICStatusRowViewFactory())
    }
}
