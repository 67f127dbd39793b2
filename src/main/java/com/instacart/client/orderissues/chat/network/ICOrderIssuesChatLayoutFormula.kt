/*
 * Extends ICRetryEventFormula, supplying an operation that runs the chat-with-us query for an
 * issue variant through the Apollo API, keyed by the input's cache key.
 */
package com.instacart.client.orderissues.chat.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.OrderIssuesChatWithUsQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesChatLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICOrderIssuesChatLayoutFormula.Input, OrderIssuesChatWithUsQuery.Data>() {

    override fun operation(input: Input): Single<OrderIssuesChatWithUsQuery.Data> {
        // The variant goes to the query as its rawValue string, not the enum, and the map step
        // passes the data through unchanged.
        return apolloApi.query(
            input.cacheKey,
            OrderIssuesChatWithUsQuery(input.issueVariant.rawValue)
        )
            .map { data -> data }
    }

    data class Input(
        val cacheKey: String,
        val issueVariant: IssueVariant
    )
}
