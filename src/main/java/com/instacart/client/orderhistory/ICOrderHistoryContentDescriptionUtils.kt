/*
 * Builds one spoken description for an order row by joining four formatted pieces: retailer and
 * status, item count, order total, then a list of item names.
 */
package com.instacart.client.orderhistory

import android.content.Context
import com.instacart.client.starmarket.R

internal object ICOrderHistoryContentDescriptionUtils {
    /**
     * The StringBuilder receives the pieces in the order of the append calls, and no separators
     * are added between them here.
     */
    fun toContentDescription(orderDelivery: OrderDeliveriesQuery.Node, context: Context): CharSequence {
        return StringBuilder().apply {
            // A workflowState of exactly "canceled" selects the canceled wording; any other value,
            // including one with different casing, uses the normal wording.
            append(
                context.getString(
                    if (orderDelivery.workflowState == "canceled")
                        R.string.ic__order_history_order_content_description_part_1_canceled
                    else
                        R.string.ic__order_history_order_content_description_part_1,
                    orderDelivery.retailer.name,
                    orderDelivery.viewSection.statusWithDateString
                )
            )
            append(
                context.resources.getQuantityString(
                    R.plurals.ic__order_history_order_content_description_part_2,
                    orderDelivery.orderItems.size,
                    orderDelivery.orderItems.size
                )
            )
            append(
                context.getString(
                    R.string.ic__order_history_order_content_description_part_3,
                    orderDelivery.amounts.viewSection.totalLine.amountString
                )
            )
            append(context.resources.getString(R.string.ic__order_history_order_content_description_list_announce))
            // Null current items are dropped before joining, and names are joined with ", " up to
            // a limit of 10; for example, 12 non-null items give ten names followed by the
            // overflow text for 2.
            append(
                orderDelivery.orderItems.asSequence()
                    .map { it.currentItem }
                    .filterNotNull()
                    .joinToString(
                        limit = 10,
                        truncated = context.resources.getQuantityString(
                            R.plurals.ic__order_history_order_content_description_items_overflow,
                            orderDelivery.orderItems.size - 10,
                            orderDelivery.orderItems.size - 10
                        ),
                        transform = { item -> item.name }
                    )
            )
        }
    }
}
