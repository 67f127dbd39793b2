/*
 * Fetches the option-selection screen layout for one issue variant through the ICRetryEventFormula
 * base. operation runs a layout query under the given cache key. It then narrows the response to
 * its orderIssuesOptionSelection section.
 */
package com.instacart.client.orderissues.optionselection.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.OrderIssuesOptionSelectionLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesOptionSelectionLayoutFormula(private val apolloApi: ICApolloApi) : ICRetryEventFormula<ICOrderIssuesOptionSelectionLayoutFormula.Input, OrderIssuesOptionSelectionLayoutQuery.OrderIssuesOptionSelection>() {

    /**
     * As a data class, two inputs with the same cache key and variant compare equal.
     */
    data class Input(
            val cacheKey: String,
            val issueVariant: IssueVariant
    )

    override fun operation(input: Input): Single<OrderIssuesOptionSelectionLayoutQuery.OrderIssuesOptionSelection> {
        /**
         * This query takes the variant's raw string value, not the IssueVariant enum itself.
         */
        return apolloApi.query(input.cacheKey, OrderIssuesOptionSelectionLayoutQuery(input.issueVariant.rawValue))
                .map { it.viewLayout.orderIssuesOptionSelection }
    }
}
