/*
 * Fetches the refund resolution options for an order, issue variant and chosen items through the
 * ICRetryEventFormula base. OrderIssuesResolutionOptionsMapper maps the response to a list.
 */
package com.instacart.client.orderissues.refund.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderissues.OrderIssuesResolutionOptionsQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesRefundResolutionOptionsFormula(private val apolloApi: ICApolloApi) : ICRetryEventFormula<ICOrderIssuesRefundNetworkInput, List<OrderIssuesResolutionOptionsQuery.OrderIssuesResolutionOption>>() {

    override fun operation(input: ICOrderIssuesRefundNetworkInput): Single<List<OrderIssuesResolutionOptionsQuery.OrderIssuesResolutionOption>> {
        // Each chosen OrderItem is reduced to its id before querying. An empty selection is sent
        // as an empty id list.
        return apolloApi.query(input.cacheKey, OrderIssuesResolutionOptionsQuery(
                input.issueVariant,
                input.orderId,
                input.selectedItemIds.map { it.id }
        )).map(OrderIssuesResolutionOptionsMapper)
    }
}
