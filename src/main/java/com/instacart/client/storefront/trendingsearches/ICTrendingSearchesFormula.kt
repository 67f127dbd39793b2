/*
 * Fetches the trending searches for a retailer inventory session through the Apollo API and
 * reduces the response to just its list of trending-search entries, as the operation the
 * ICRetryEventFormula base class runs.
 */
package com.instacart.client.storefront.trendingsearches

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.storefront.TrendingSearchesQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICTrendingSearchesFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICTrendingSearchesFormula.Input, ICTrendingSearchesFormula.Output>() {

    data class Input(
        val key: String,
        val cacheKey: String,
        val retailerInventorySessionToken: String
    )

    data class Output(
        val trendingSearches: List<TrendingSearchesQuery.TrendingSearch>
    )

    /**
     * The request is cached under cacheKey and takes only the session token as a query variable;
     * Output keeps the response list in its received order.
     */
    override fun operation(input: Input): Single<Output> {
        return apolloApi.query(
            cacheKey = input.cacheKey,
            query = TrendingSearchesQuery(
                retailerInventorySessionToken = input.retailerInventorySessionToken
            )
        ).map { data -> Output(data.trendingSearches) }
    }
}
