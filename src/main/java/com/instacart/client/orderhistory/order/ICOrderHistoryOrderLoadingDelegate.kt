package com.instacart.client.orderhistory.order

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.orderhistory.ICOrderHistoryOrderLoadingRenderModel
import com.instacart.design.delegates.itemDelegate

/**
 * The list delegate of the placeholder rows shown while orders load.
 */
object ICOrderHistoryOrderLoadingDelegate {
    fun delegate(): ICItemDelegate<ICOrderHistoryOrderLoadingRenderModel> =
        itemDelegate(ICOrderHistoryOrderLoadingRenderModel::class.java, create = ICOrderHistoryOrderLoadingViewFactory())
}
