/*
 * Runs the order issues feedback query for a formula input and reduces the response to its
 * feedback layout; this is the operation of a retry-event formula.
 */
package com.instacart.client.orderissues.feedback

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderissues.OrderIssuesFeedbackQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesFeedbackQueryFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICOrderIssuesFeedbackFormula.Input, OrderIssuesFeedbackQuery.OrderIssuesFeedback>() {
    /**
     * The query takes the variant's raw string value, and the result is nested under viewLayout.
     */
    override fun operation(input: ICOrderIssuesFeedbackFormula.Input): Single<OrderIssuesFeedbackQuery.OrderIssuesFeedback> {
        return apolloApi
            .query(input.cacheKey, OrderIssuesFeedbackQuery(input.issueVariant.rawValue))
            .map { data -> data.viewLayout.orderIssuesFeedback }
    }
}
