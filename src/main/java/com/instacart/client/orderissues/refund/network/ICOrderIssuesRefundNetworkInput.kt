/*
 * A shared request input for the refund layout and resolution-options formulas. The resolution
 * query sends only each order item's id.
 */
package com.instacart.client.orderissues.refund.network

import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.OrderDeliveriesQuery

data class ICOrderIssuesRefundNetworkInput(
        val cacheKey: String,
        val issueVariant: IssueVariant,
        val orderId: String,
        val selectedItemIds: List<OrderDeliveriesQuery.OrderItem>
)
