/*
 * Emits loading, content and error states for the replacement suggestion query, asking about
 * exactly one product. The request carries the retailer token, a single product-id entry and
 * AUTOSUGGESTION as the replacement source. The factory runs anew on every relay item, switchMap
 * keeps only the newest run, and an error state can trigger a retry through the relay.
 */
package com.instacart.client.itemdetailsv4

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.ReplacementsOrderItemProductId
import com.instacart.client.graphql.core.type.ReplacementsReplacementSource
import com.instacart.client.graphql.item.ReplacementSuggestionQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FetchReplacementsCarouselObservable(
    private val productId: String,
    private val formula: ICItemDetailsCarouselFormula,
    private val cacheKey: String,
    private val retailerToken: String
) : RxStream<UCE<ReplacementSuggestionQuery.Data, ICRetryableException>> {

    override fun key(): Any = productId

    override fun observable(): Observable<UCE<ReplacementSuggestionQuery.Data, ICRetryableException>> {
        // The query accepts a list of order-item product ids, and this stream always sends a
        // one-element list. Input.fromNullable wraps both the id and the source as GraphQL inputs.
        val factory: () -> Single<ReplacementSuggestionQuery.Data> = {
            formula.carouselsRepo.query(
                cacheKey,
                ReplacementSuggestionQuery(
                    retailerToken,
                    listOf(ReplacementsOrderItemProductId(productId = Input.fromNullable(productId))),
                    Input.fromNullable(ReplacementsReplacementSource.AUTOSUGGESTION)
                )
            )
        }
        // Every value pushed to the relay restarts the request.
        val relay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
        // Each run starts with loading. A failed run ends in an error state that holds a callback
        // for retrying, so the outer stream stays open.
        return relay.startWithItem(Unit).switchMap {
            factory()
                .toObservable()
                .map<UCE<ReplacementSuggestionQuery.Data, ICRetryableException>> { data -> UCE.content(data) }
                .onErrorReturn { error -> UCE.error(ICRetryableException(error) { relay.accept(Unit) }) }
                .startWithItem(UCE.loading())
        }
    }
}
