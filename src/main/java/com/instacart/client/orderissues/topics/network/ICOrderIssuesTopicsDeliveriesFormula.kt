/*
 * Supplies ICRetryEventFormula with an operation that queries one order's delivery through the
 * Apollo API and emits only that delivery.
 */
package com.instacart.client.orderissues.topics.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderissues.OrderDeliveriesQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesTopicsDeliveriesFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICTopicsInput, OrderDeliveriesQuery.OrderDelivery>() {
    override fun operation(input: ICTopicsInput): Single<OrderDeliveriesQuery.OrderDelivery> {
        // The cache key and order ID both come from ICTopicsInput, and map keeps just the
        // orderDelivery field of the response.
        return apolloApi.query(input.cacheKey, OrderDeliveriesQuery(input.orderId)).map {
            it.orderDelivery
        }
    }
}
