/*
 * Declares how an order-issue customer request is submitted: callers pass a CustomerRequest and
 * observe the created request wrapped in UCT states.
 */
package com.instacart.client.orderissues

import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.OrderIssuesSelectedOptionVariant
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICOrderIssuesCustomerRequestRepo {
    fun customerRequest(request: CustomerRequest): Observable<UCT<CreateCustomerRequestMutation.CreateCustomerRequestV2>>

    /**
     * Only orderId and issueVariant are required; every other field defaults to null.
     */
    data class CustomerRequest(
        val orderId: String,
        val issueVariant: IssueVariant,
        val feedbackText: String? = null,
        val desiredResolutionId: String? = null,
        val selectedOrderItems: List<OrderDeliveriesQuery.OrderItem>? = null,
        val selectedOptions: List<OrderIssuesSelectedOptionVariant>? = null
    )
}
