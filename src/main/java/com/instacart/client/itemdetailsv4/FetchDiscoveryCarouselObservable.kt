/*
 * Emits loading, content and error states for the discovery suggestion query of one product, and
 * can run the query again on request. The query receives the retailer token, a one-element list
 * holding the product id as an Int, the retailer location and retailer ids, and a fixed
 * "item_details" argument. The relay and switchMap run the request the same way the other carousel
 * streams do.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.DiscoverySuggestionQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FetchDiscoveryCarouselObservable(
    private val productId: String,
    private val formula: ICItemDetailsCarouselFormula,
    private val cacheKey: String,
    private val retailerToken: String,
    private val retailerLocationId: String,
    private val retailerId: String
) : RxStream<UCE<DiscoverySuggestionQuery.Data, ICRetryableException>> {

    override fun key(): Any = productId

    override fun observable(): Observable<UCE<DiscoverySuggestionQuery.Data, ICRetryableException>> {
        // productId must hold a numeric string. toInt() runs when switchMap calls the factory,
        // before onErrorReturn is attached, so an id such as "abc" makes switchMap fail the whole
        // stream instead of emitting a retryable error state.
        val factory: () -> Single<DiscoverySuggestionQuery.Data> = {
            formula.carouselsRepo.query(
                cacheKey,
                DiscoverySuggestionQuery(
                    retailerToken,
                    listOf(productId.toInt()),
                    retailerLocationId,
                    retailerId,
                    "item_details"
                )
            )
        }
        // Every value pushed to the relay restarts the request.
        val relay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
        return relay.startWithItem(Unit).switchMap {
            factory()
                .toObservable()
                .map<UCE<DiscoverySuggestionQuery.Data, ICRetryableException>> { data -> UCE.content(data) }
                .onErrorReturn { error -> UCE.error(ICRetryableException(error) { relay.accept(Unit) }) }
                .startWithItem(UCE.loading())
        }
    }
}
