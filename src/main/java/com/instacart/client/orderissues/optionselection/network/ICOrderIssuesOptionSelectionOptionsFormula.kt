/*
 * Fetches the selectable options for one order and issue variant through the ICRetryEventFormula
 * base. It queries under the cache key and maps the response to a plain option list.
 */
package com.instacart.client.orderissues.optionselection.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.orderissues.SelectionOptionsQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesOptionSelectionOptionsFormula(private val apolloApi: ICApolloApi) : ICRetryEventFormula<ICOrderIssuesOptionSelectionOptionsFormula.Input, List<SelectionOptionsQuery.SelectionOption>>() {

    data class Input(
            val cacheKey: String,
            val orderId: String,
            val issueVariant: IssueVariant
    )

    override fun operation(input: Input): Single<List<SelectionOptionsQuery.SelectionOption>> {
        /**
         * Unlike the layout query, this one passes the enum directly along with the order id.
         * SelectionOptionsMapper then keeps only the response's selectionOptions.
         */
        return apolloApi.query(
                input.cacheKey,
                SelectionOptionsQuery(input.issueVariant, input.orderId)
        ).map(SelectionOptionsMapper)
    }
}
