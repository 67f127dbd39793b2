/*
 * Exposes one delivery's order-change bundle as a stream of loading, content or error states. Each
 * trigger on the relay is turned into a fetch by ICLceUtilsRequestFunction, and raw responses are
 * then unwrapped into bundles.
 */
package com.instacart.client.receipt.orderchanges

import com.instacart.client.api.receipt.orderchanges.ICOrderChangeBundle
import com.instacart.client.lce.utils.ICLceUtilsRequestFunction
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

class ICOrderChangesBundleStream(
    private val stream: ICOrderChangesStream,
    private val deliveryId: String
) : RxStream<UCT<ICOrderChangeBundle>> {
    /**
     * The key is constant, so it does not vary with the delivery id.
     */
    override fun key() = Unit

    override fun observable(): Observable<UCT<ICOrderChangeBundle>> {
        val request = ICOrderChangesFetchBundleRequest(stream, deliveryId)
        // Serialized trigger relay; the initial item starts the first request
        val relay = PublishRelay.create<Unit>().toSerialized()
        // The seed item starts the first fetch at once, and switchMap drops the results of an
        // earlier fetch when a newer trigger arrives.
        return relay.startWithItem(Unit)
            .switchMap(ICLceUtilsRequestFunction(request, relay))
            .map { it.asUCT() }
            .map(ICOrderChangesContentMapper())
    }
}
