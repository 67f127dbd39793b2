/*
 * Supplies ICRetryEventFormula with an operation that queries the order-issue topics for one order
 * through the Apollo API.
 */
package com.instacart.client.orderissues.topics.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderissues.OrderIssuesTopicsQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesTopicsListFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICTopicsInput, List<OrderIssuesTopicsQuery.OrderIssuesTopic>>() {
    override fun operation(input: ICTopicsInput): Single<List<OrderIssuesTopicsQuery.OrderIssuesTopic>> {
        // The map emits the topic list as received, with no filtering or sorting.
        return apolloApi.query(input.cacheKey, OrderIssuesTopicsQuery(input.orderId)).map {
            it.orderIssuesTopics
        }
    }
}
