/*
 * Queries the available retailer services for a postal code and keeps only those with a
 * stores-open-late rank and an ETA that passes the 5-minute deadline check. It then orders them
 * and, when a load tracking event is supplied, tracks one event per kept store before emitting the
 * list. Each Output carries its own element load id, which ties the tracked event to that card.
 */
package com.instacart.client.homestoresopenlate.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateAnalytics
import com.instacart.client.startNewOrder.StoresOpenLateQuery
import com.instacart.client.time.ICTimeHelperImpl
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICHomeStoresOpenLateModulesFormula(
    private val apolloApi: ICApolloApi,
    private val analytics: ICHomeStoresOpenLateAnalytics,
    private val timeHelper: ICTimeHelperImpl,
) : ICRetryEventFormula<ICHomeStoresOpenLateModulesFormula.Input, List<ICHomeStoresOpenLateModulesFormula.Output>>() {

    /**
     * elementLoadId defaults to a new randomUUID on each construction, so every Output built from
     * a module gets a distinct id unless one is passed in.
     */
    data class Output(
        val data: StoresOpenLateQuery.AvailableRetailerService,
        val elementLoadId: String = randomUUID(),
    )

    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: String,
        val loadTrackingEvent: TrackingEvent?,
    )

    override fun operation(input: Input): Single<List<Output>> {
        /**
         * The query result is cached under input.cacheKey. A null deliveryEta fails the filter
         * because the let yields null, not true. A missing boostedRetailersRank falls back to the
         * list size: with 3 services ranked 0, null and 1, the null one sorts as 3, after both
         * boosted stores.
         */
        return apolloApi.query(input.cacheKey, StoresOpenLateQuery(input.postalCode))
            .map { result ->
                // Sorts are stable: the last key dominates, earlier keys break ties.
                val storesOpenLate = result.availableRetailerServices
                    .map { module -> Output(data = module) }
                    .asSequence()
                    .filter { module ->
                        module.data.moduleRetailerRankings.storesOpenLateRank != null &&
                            module.data.deliveryEta?.let { timeHelper.isEtaBeforeDeadline(5L, it.toLong()) } == true
                    }
                    .sortedBy { it.data.moduleRetailerRankings.storesOpenLateRank }
                    .sortedBy { it.data.deliveryEta }
                    .sortedBy { it.data.moduleRetailerRankings.boostedRetailersRank ?: result.availableRetailerServices.size }
                    .toList()

                // in_section_rank is the position after sorting, and section_capacity is the count
                // after filtering, so both describe the shown carousel.
                if (input.loadTrackingEvent != null) {
                    storesOpenLate.forEachIndexed { index, output ->
                        analytics.pageAnalytics.track(
                            event = input.loadTrackingEvent,
                            extras = mapOf(
                                "home_load_id" to input.homeLoadId,
                                "element_load_id" to "${output.elementLoadId}_retailer_${output.data.retailer.id}",
                                "timestamp" to System.currentTimeMillis(),
                                "element_type" to "retailer",
                                "section_type" to "stores_open_late",
                                "element_details" to mapOf(
                                    "card_details" to output.data.retailer.id,
                                    "in_section_rank" to index
                                ),
                                "section_details" to mapOf(
                                    "section_capacity" to storesOpenLate.size,
                                    "format" to "carousel"
                                )
                            )
                        )
                    }
                }
                // The same sorted list is emitted whether or not tracking ran.
                storesOpenLate
            }
    }
}
