/*
 * Emits loading, content and error states for the alcohol suggestion query of one product, and can
 * run the query again on request. observable() wraps the query in a factory so each trigger builds
 * a fresh request, and the relay supplies those triggers.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.AlcoholSuggestionQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FetchAlcoholCarouselObservable(
    private val productId: String,
    private val formula: ICItemDetailsCarouselFormula,
    private val cacheKey: String,
    private val retailerToken: String
) : RxStream<UCE<AlcoholSuggestionQuery.Data, ICRetryableException>> {

    override fun key(): Any = productId

    override fun observable(): Observable<UCE<AlcoholSuggestionQuery.Data, ICRetryableException>> {
        val factory: () -> Single<AlcoholSuggestionQuery.Data> = {
            formula.carouselsRepo.query(
                cacheKey,
                AlcoholSuggestionQuery(retailerToken, productId)
            )
        }
        // Every value pushed to the relay restarts the request.
        val relay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
        // The seed item starts the first fetch on subscription. switchMap drops any request still
        // in flight when a new trigger arrives, so only the newest run reaches the formula, and
        // each run emits loading first.
        return relay.startWithItem(Unit).switchMap {
            factory()
                .toObservable()
                .map<UCE<AlcoholSuggestionQuery.Data, ICRetryableException>> { data -> UCE.content(data) }
                .onErrorReturn { error -> UCE.error(ICRetryableException(error) { relay.accept(Unit) }) }
                .startWithItem(UCE.loading())
        }
    }
}
