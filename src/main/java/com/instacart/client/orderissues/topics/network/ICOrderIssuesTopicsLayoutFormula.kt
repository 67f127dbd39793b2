/*
 * Supplies ICRetryEventFormula with an operation that queries the order-issues topics view layout
 * through the Apollo API and emits only that layout.
 */
package com.instacart.client.orderissues.topics.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderissues.OrderIssuesTopicsLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesTopicsLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICTopicsInput, OrderIssuesTopicsLayoutQuery.ViewLayout>() {
    override fun operation(input: ICTopicsInput): Single<OrderIssuesTopicsLayoutQuery.ViewLayout> {
        // The query takes no arguments, so only cacheKey from the input is used here and orderId
        // plays no part.
        return apolloApi.query(input.cacheKey, OrderIssuesTopicsLayoutQuery()).map {
            it.viewLayout
        }
    }
}
