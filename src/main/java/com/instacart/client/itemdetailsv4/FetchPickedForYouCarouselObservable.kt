/*
 * Emits loading, content and error states for the featured product list query of one product, and
 * can run the query again on request. The query receives the retailer token, the page view id and
 * the product id. The factory builds a fresh request for each trigger, and the relay triggers
 * retries the same way the other carousel streams do.
 */
package com.instacart.client.itemdetailsv4

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.item.ItemDetailFeaturedProductListQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FetchPickedForYouCarouselObservable(
    private val productId: String,
    private val formula: ICItemDetailsCarouselFormula,
    private val cacheKey: String,
    private val retailerToken: String,
    private val pageViewId: String
) : RxStream<UCE<ItemDetailFeaturedProductListQuery.Data, ICRetryableException>> {

    override fun key(): Any = productId

    override fun observable(): Observable<UCE<ItemDetailFeaturedProductListQuery.Data, ICRetryableException>> {
        // pageViewId is wrapped with Input.optional because the query takes it as an optional
        // GraphQL input. Every request made by this stream sends the value that was given at
        // construction.
        val factory: () -> Single<ItemDetailFeaturedProductListQuery.Data> = {
            formula.carouselsRepo.query(
                cacheKey,
                ItemDetailFeaturedProductListQuery(retailerToken, Input.optional(pageViewId), productId)
            )
        }
        // Every value pushed to the relay restarts the request.
        val relay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
        // The seed item starts the first request on subscription. Each run emits loading before
        // its single result, and a newer trigger cancels a run that has not finished.
        return relay.startWithItem(Unit).switchMap {
            factory()
                .toObservable()
                .map<UCE<ItemDetailFeaturedProductListQuery.Data, ICRetryableException>> { data -> UCE.content(data) }
                .onErrorReturn { error -> UCE.error(ICRetryableException(error) { relay.accept(Unit) }) }
                .startWithItem(UCE.loading())
        }
    }
}
