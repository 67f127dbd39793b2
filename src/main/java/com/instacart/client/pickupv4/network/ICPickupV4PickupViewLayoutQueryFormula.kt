/*
 * Fetches the pickup view layout through the Apollo API as a retryable formula operation, using
 * the input string both as the formula key and as the first query argument.
 */
package com.instacart.client.pickupv4.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.pickupv4.PickupViewLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICPickupV4PickupViewLayoutQueryFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<String, PickupViewLayoutQuery.Data>() {
    override fun key(input: String): Any {
        return input
    }

    override fun operation(input: String): Single<PickupViewLayoutQuery.Data> {
        return apolloApi.query(input, PickupViewLayoutQuery())
    }
}
