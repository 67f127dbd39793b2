/*
 * Loads the confirmation page layout with one Apollo query, keyed by cacheKey and built from the
 * issue variant's raw value, and keeps only viewLayout.orderIssuesConfirmation from the response.
 * ICOrderIssuesConfirmationFormula reads the result through event and value.
 */
package com.instacart.client.orderissues.confirmation

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.OrderIssuesConfirmationQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesConfirmationViewLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICOrderIssuesConfirmationViewLayoutFormula.Input, OrderIssuesConfirmationQuery.OrderIssuesConfirmation>() {

    data class Input(
        val cacheKey: String,
        val issueVariant: IssueVariant
    )

    override fun operation(input: Input): Single<OrderIssuesConfirmationQuery.OrderIssuesConfirmation> {
        return apolloApi
            .query(input.cacheKey, OrderIssuesConfirmationQuery(input.issueVariant.rawValue))
            .map { it.viewLayout.orderIssuesConfirmation }
    }
}
