/*
 * Fetches the item selection page layout from the server for an issue variant, and exposes it
 * through the retry event formula base as its operation.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.OrderIssuesItemSelectionLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesItemSelectionLayoutFormula(
    private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICOrderIssuesItemSelectionLayoutFormula.Input, OrderIssuesItemSelectionLayoutQuery.ViewLayout>() {

    data class Input(
        val cacheKey: String,
        val issueVariant: IssueVariant
    )

    /**
     * The variant is sent as its raw string value, and only the viewLayout of the response is
     * kept.
     */
    override fun operation(input: Input): Single<OrderIssuesItemSelectionLayoutQuery.ViewLayout> {
        return apolloApi.query(
            cacheKey = input.cacheKey,
            query = OrderIssuesItemSelectionLayoutQuery(input.issueVariant.rawValue)
        ).map { it.viewLayout }
    }
}
