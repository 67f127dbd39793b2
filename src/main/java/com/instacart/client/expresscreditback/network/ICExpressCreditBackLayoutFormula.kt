/*
 * Fetches the express pickup view section with an Apollo query keyed by the input's cache key, and
 * supplies that fetch as the operation for the ICRetryEventFormula base.
 */
package com.instacart.client.expresscreditback.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.expresspickup.ExpressPickupQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICExpressCreditBackLayoutFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICExpressCreditBackLayoutFormula.Input, ExpressPickupQuery.ViewSection>() {

    data class Input(
        val cacheKey: String
    )

    override fun operation(input: Input): Single<ExpressPickupQuery.ViewSection> {
        /**
         * Each call builds a fresh query; the map keeps only the view section under expressPickup.
         */
        return apolloApi.query(input.cacheKey, ExpressPickupQuery())
            .map { it.expressPickup.viewSection }
    }

}
