/*
 * Turns a delivery id into a stream of loading, content or error states for the tips query. State
 * holds the latest event, starting as loading, and each evaluation outputs it while staying
 * subscribed to the fetch stream keyed by the delivery id. The fetch watches the logged-in app
 * configuration, takes each bundle's cache key, and runs the tips query through the Apollo API for
 * that key, wrapped in a retryable stream. Because of switchMap, a new cache key drops the query
 * still in flight. The companion function runs the same single query for a given formula, query
 * and key.
 */
package com.instacart.client.ordersatisfaction.tips.data

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.tips.TipsQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICTipsDataFormula(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager
) : Formula<ICTipsDataFormula.Input, ICTipsDataFormula.State, UCE<TipsQuery.Data, ICRetryableException>>() {

    data class Input(
        val deliveryId: String
    )

    /**
     * The default keeps output at loading until the first event from the stream arrives.
     */
    data class State(
        val event: UCE<TipsQuery.Data, ICRetryableException> = Type.Loading.UnitType
    )

    /**
     * The input is not used here; the delivery id only matters once evaluate starts the stream.
     */
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<UCE<TipsQuery.Data, ICRetryableException>> {
        return Evaluation(
            output = state.event,
            updates = context.updates {
                // The stream starts when the formula first evaluates and keeps feeding Loading,
                // content or error events into state; keyed by the delivery id, a new id restarts
                // the fetch.
                onEvent(RxStream.fromObservable(key = input.deliveryId) { fetch(input.deliveryId) }) { event ->
                    transition(state.copy(event = event))
                }
            }
        )
    }

    /**
     * Nothing is emitted until the configuration stream emits, so state stays loading until then.
     */
    private fun fetch(deliveryId: String): Observable<UCE<TipsQuery.Data, ICRetryableException>> {
        // The check skips building the log message when debug logging is off.
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("fetching tips data for $deliveryId")
        }
        // One query object is built per delivery id and reused for every cache key.
        val query = TipsQuery(deliveryId)
        return userBundleManager.loggedInAppConfigurationStream()
            .map { it.bundle.cacheKey }
            .switchMap { key ->
                ICLceUtils.retryableFromSingle(factory = { apolloApi.query(key, query) })
            }
    }

    /**
     * Reads the formula's private Apollo API, so the result matches one switchMap step of fetch
     * for the same key.
     */
    companion object {
        /**
         * One fetch for a cache key: the body of [fetch]'s switchMap step.
         */
        @JvmStatic
        fun queryTips(
            formula: ICTipsDataFormula,
            query: TipsQuery,
            key: String
        ): Observable<UCE<TipsQuery.Data, ICRetryableException>> =
            ICLceUtils.retryableFromSingle(factory = { formula.apolloApi.query(key, query) })
    }
}
