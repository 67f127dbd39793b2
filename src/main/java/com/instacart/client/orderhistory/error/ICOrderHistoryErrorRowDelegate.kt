package com.instacart.client.orderhistory.error

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.design.delegates.itemDelegate

/**
 * The list delegate of the row shown when a page of orders fails to load.
 */
object ICOrderHistoryErrorRowDelegate {
    fun delegate(): ICItemDelegate<ICOrderHistoryErrorRowRenderModel> =
        itemDelegate(ICOrderHistoryErrorRowRenderModel::class.java, create = ICOrderHistoryErrorRowViewFactory())
}
