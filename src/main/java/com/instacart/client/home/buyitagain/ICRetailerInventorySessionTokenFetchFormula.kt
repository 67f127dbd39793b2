/*
 * Fetches a retailer inventory session token through a GraphQL query built from Input and wraps
 * the token in Output. The base class decides when operation runs, and the cacheKey is passed to
 * the query call alongside the query.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICRetailerInventorySessionTokenFetchFormula(val apolloApi: ICApolloApi) : ICRetryEventFormula<ICRetailerInventorySessionTokenFetchFormula.Input, ICRetailerInventorySessionTokenFetchFormula.Output>() {
    override fun operation(input: Input): Single<Output> {
        // Latitude and longitude are combined into one CoordinatesInput, after the retailer id and
        // postal code.
        return apolloApi.query(input.cacheKey, GetRetailerInventorySessionQuery(input.retailerId, input.postalCode, CoordinatesInput(input.latitude, input.longitude)))
            .map { Output(it.getRetailerInventorySession.token) }
    }

    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val retailerId: String,
        val latitude: Double,
        val longitude: Double
    )
    data class Output(val retailerInventorySessionToken: String)
}
