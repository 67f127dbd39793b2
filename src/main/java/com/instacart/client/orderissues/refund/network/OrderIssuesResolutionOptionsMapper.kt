/*
 * An Rx Function that reduces a resolution-options query response to its
 * orderIssuesResolutionOptions list. ICOrderIssuesRefundResolutionOptionsFormula passes it
 * directly to map.
 */
package com.instacart.client.orderissues.refund.network

import com.instacart.client.orderissues.OrderIssuesResolutionOptionsQuery
import io.reactivex.rxjava3.functions.Function

object OrderIssuesResolutionOptionsMapper : Function<OrderIssuesResolutionOptionsQuery.Data, List<OrderIssuesResolutionOptionsQuery.OrderIssuesResolutionOption>> {
    override fun apply(response: OrderIssuesResolutionOptionsQuery.Data): List<OrderIssuesResolutionOptionsQuery.OrderIssuesResolutionOption> {
        return response.orderIssuesResolutionOptions
    }
}
