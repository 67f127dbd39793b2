package com.instacart.client.orderissues

import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.OrderIssuesSelectedOptionVariant

/**
 * Holds the shape of a customer request; nullable lists mean that part was not supplied.
 */
interface ICOrderIssuesCustomerRequestRepo {
    data class CustomerRequest(
        val orderId: String,
        val issueVariant: IssueVariant,
        val feedbackText: String?,
        val desiredResolutionId: String?,
        val selectedOrderItems: List<OrderDeliveriesQuery.OrderItem>?,
        val selectedOptions: List<OrderIssuesSelectedOptionVariant>?
    )
}
