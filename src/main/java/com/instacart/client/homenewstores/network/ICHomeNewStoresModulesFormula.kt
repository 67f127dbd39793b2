/*
 * Queries new-stores modules for a postal code through the Apollo API, cached under the input's
 * cache key. Each returned retailer service is wrapped in an Output, and the whole list is emitted
 * at once, ordered by rank.
 */
package com.instacart.client.homenewstores.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homenewstores.ICHomeNewStoresAnalytics
import com.instacart.client.newStores.NewStoresQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICHomeNewStoresModulesFormula(
    val apolloApi: ICApolloApi,
    val analytics: ICHomeNewStoresAnalytics
) : ICRetryEventFormula<ICHomeNewStoresModulesFormula.Input, List<ICHomeNewStoresModulesFormula.Output>>() {

    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: String,
        val loadTrackingEvent: TrackingEvent?
    )

    /**
     * Each Output gets a fresh random id when built, so the same retailer service receives a
     * different id on every load.
     */
    data class Output(
        val data: NewStoresQuery.AvailableRetailerService,
        val id: String = randomUUID()
    )

    /**
     * sortedBy is stable, so services with equal newStoresRank keep the order the response gave
     * them.
     */
    override fun operation(input: Input): Single<List<Output>> =
        apolloApi.query(input.cacheKey, NewStoresQuery(input.postalCode))
            .map { response ->
                // Modules are shown in the order of their new-stores rank
                response.availableRetailerServices
                    .map { Output(it) }
                    .sortedBy { it.data.moduleRetailerRankings.newStoresRank }
            }
}
