/*
 * Runs the current-location query as a retryable formula operation, keyed by the input string.
 */
package com.instacart.client.pickupv4.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.pickupv4.CurrentLocationQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICPickupV4CurrentLocation(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<String, CurrentLocationQuery.Data>() {
    override fun key(input: String): Any {
        return input
    }

    override fun operation(input: String): Single<CurrentLocationQuery.Data> {
        // The same input string is also the Apollo cache key, so the formula key and the cache
        // entry stay tied together.
        return apolloApi.query(cacheKey = input, query = CurrentLocationQuery())
    }
}
