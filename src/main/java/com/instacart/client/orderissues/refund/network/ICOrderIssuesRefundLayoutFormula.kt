/*
 * Fetches the refund screen layout through the ICRetryEventFormula base. It shares
 * ICOrderIssuesRefundNetworkInput with the resolution-options formula.
 */
package com.instacart.client.orderissues.refund.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderissues.OrderIssuesRefundLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesRefundLayoutFormula(private val apolloApi: ICApolloApi) : ICRetryEventFormula<ICOrderIssuesRefundNetworkInput, OrderIssuesRefundLayoutQuery.OrderIssuesRefund>() {

    override fun operation(input: ICOrderIssuesRefundNetworkInput): Single<OrderIssuesRefundLayoutQuery.OrderIssuesRefund> {
        // Only cacheKey and the variant's raw value are used here; orderId and selectedItemIds are
        // ignored.
        return apolloApi.query(input.cacheKey, OrderIssuesRefundLayoutQuery(input.issueVariant.rawValue)).map(OrderIssuesRefundMapper)
    }
}
