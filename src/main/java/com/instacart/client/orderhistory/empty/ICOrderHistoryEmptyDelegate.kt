package com.instacart.client.orderhistory.empty

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.design.delegates.itemDelegate

/**
 * The list delegate of the row shown when there are no past orders.
 */
object ICOrderHistoryEmptyDelegate {
    fun delegate(): ICItemDelegate<ICOrderHistoryEmptyRenderModel> =
        itemDelegate(ICOrderHistoryEmptyRenderModel::class.java, create = ICOrderHistoryEmptyViewFactory())
}
