/*
 * An Rx Function that takes a refund layout query response and returns its
 * viewLayout.orderIssuesRefund section. It is passed directly to map by the refund layout formula.
 */
package com.instacart.client.orderissues.refund.network

import com.instacart.client.orderissues.OrderIssuesRefundLayoutQuery
import io.reactivex.rxjava3.functions.Function

object OrderIssuesRefundMapper : Function<OrderIssuesRefundLayoutQuery.Data, OrderIssuesRefundLayoutQuery.OrderIssuesRefund> {
    override fun apply(response: OrderIssuesRefundLayoutQuery.Data): OrderIssuesRefundLayoutQuery.OrderIssuesRefund {
        return response.viewLayout.orderIssuesRefund
    }
}
