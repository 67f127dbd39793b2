/*
 * Select-all handler: it logs an analytics event with the factory's order id, attaches each listed
 * order item that the issue lacks, then refreshes the list once.
 */
package com.instacart.client.receipt.rate.selfservice

import com.instacart.client.api.receipt.rate.ICIssueFeedback
import com.instacart.client.receipt.rate.models.ICItemIssueAdaptor

internal class ICSelectAllAction(
    private val factory: ICSelfServiceListFactory,
    private val items: List<ICItemIssueAdaptor>,
    private val refreshList: () -> Unit,
    private val issue: ICIssueFeedback
) : () -> Unit {
    override fun invoke() {
        factory.analytics.track("ratings.missing_order_select_all", mapOf("source_value" to factory.orderId))
        for (item in items) {
            // The contains check keeps items already on the issue from being added twice.
            if (!issue.containsOrderItem(item.orderItem)) {
                issue.addOrderItem(item.orderItem)
            }
        }
        refreshList.invoke()
    }
}
