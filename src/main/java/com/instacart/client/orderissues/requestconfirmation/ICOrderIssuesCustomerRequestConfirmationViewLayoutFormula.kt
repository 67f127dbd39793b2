/*
 * Fetches the customer-request confirmation layout through the Apollo API, using the input
 * cacheKey, and emits only the confirmation object from the response's view layout, which the
 * parent confirmation formula reads for its list and button text.
 */
package com.instacart.client.orderissues.requestconfirmation

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.orderissues.CustomerRequestConfirmationQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICOrderIssuesCustomerRequestConfirmationViewLayoutFormula.Input, CustomerRequestConfirmationQuery.CustomerRequestConfirmation>() {

    data class Input(
        val cacheKey: String
    )

    /**
     * Each call builds a new query Single; the map step drops everything but
     * viewLayout.customerRequestConfirmation.
     */
    override fun operation(input: Input): Single<CustomerRequestConfirmationQuery.CustomerRequestConfirmation> {
        return apolloApi.query(
            cacheKey = input.cacheKey,
            query = CustomerRequestConfirmationQuery()
        ).map { response ->
            response.viewLayout.customerRequestConfirmation
        }
    }
}
