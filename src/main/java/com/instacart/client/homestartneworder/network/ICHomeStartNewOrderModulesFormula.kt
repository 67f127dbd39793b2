/*
 * Queries the retailer services available for a postal code and wraps each one in an Output with a
 * fresh random id. It drops services without a retailer orders rank and sorts the rest by that
 * rank, lowest first. When the input carries a load tracking event, one event per kept service is
 * sent inside the same map step, before the list is emitted. So tracking happens each time a query
 * result arrives.
 */
package com.instacart.client.homestartneworder.network

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homestartneworder.ICHomeStartNewOrderAnalytics
import com.instacart.client.startNewOrder.StartANewOrderAvailableRetailerServicesQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICHomeStartNewOrderModulesFormula(
    val apolloApi: ICApolloApi,
    val analytics: ICHomeStartNewOrderAnalytics
) : ICRetryEventFormula<ICHomeStartNewOrderModulesFormula.Input, List<ICHomeStartNewOrderModulesFormula.Output>>() {

    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: String,
        val loadTrackingEvent: TrackingEvent?
    )

    /**
     * The id is drawn anew for every Output, so each query result gives new ids; it prefixes the
     * element_load_id sent with the load tracking.
     */
    data class Output(
        val data: StartANewOrderAvailableRetailerServicesQuery.AvailableRetailerService,
        val id: String = randomUUID()
    )

    override fun operation(input: Input): Single<List<Output>> {
        return apolloApi.query(
            input.cacheKey,
            StartANewOrderAvailableRetailerServicesQuery(input.postalCode)
        ).map { data ->
            val list = data.availableRetailerServices.map { availableRetailerServices ->
                ICHomeStartNewOrderModulesFormula.Output(availableRetailerServices)
            }.filter { output ->
                output.data.moduleRetailerRankings.retailerOrdersRank != null
            }.sortedBy { output ->
                output.data.moduleRetailerRankings.retailerOrdersRank
            }

            input.loadTrackingEvent?.let { event ->
                val homeLoadId = input.homeLoadId
                // index is the zero-based place in the filtered, sorted list. For example, ranks
                // 5, null and 2 give services ranked 2 then 5, with indexes 0 and 1 and a
                // section_capacity of 2.
                list.forEachIndexed { index, output ->
                    analytics.pageAnalytics.track(
                        event,
                        extras = mapOf(
                            "home_load_id" to homeLoadId,
                            "element_load_id" to "${output.id}_retailer_${output.data.retailer.id}",
                            "timestamp" to System.currentTimeMillis(),
                            "element_type" to "retailer",
                            "element_details" to mapOf(
                                "card_details" to output.data.retailer.id,
                                "in_section_rank" to index
                            ),
                            "section_details" to mapOf(
                                "section_capacity" to list.size,
                                "format" to "carousel"
                            )
                        )
                    )
                }
            }
            list
        }
    }
}
