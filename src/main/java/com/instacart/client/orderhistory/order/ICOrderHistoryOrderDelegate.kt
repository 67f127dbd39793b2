package com.instacart.client.orderhistory.order

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.design.delegates.itemDelegate

/**
 * The list delegate of the past-order rows.
 */
object ICOrderHistoryOrderDelegate {
    fun delegate(): ICItemDelegate<ICOrderHistoryOrderRenderModel> =
        itemDelegate(ICOrderHistoryOrderRenderModel::class.java, create = ICOrderHistoryOrderViewFactory())
}
