/*
 * Fetches one delivery's items and refetches them whenever a refresh is called for, outputting the
 * result as loading, content or error. Every evaluation builds a cache-buster pair from state,
 * made of an update timestamp and the manual trigger count, and keys the query stream on it, so a
 * change in either value resubscribes with a new cache key. Data-dependency events raise the
 * timestamp. Any lifecycle Start after the first, and a 30-second poll, raise the trigger. Every
 * stream changes behaviour only through transitions on the one shared State.
 */
package com.instacart.client.orderstatus.items

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesEvent
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICOrderItemsQueryFormula(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager,
    private val dataDependencies: ICDataDependenciesUseCase,
    private val schedulers: ICAppSchedulers,
) : Formula<ICOrderItemsQueryFormula.Input, ICOrderItemsQueryFormula.State, UCE<DeliveryItemsQuery.Data, ICRetryableException>>() {
    /**
     * Start marks the screen visible and Stop marks it hidden. Any Start after the first also
     * forces a refetch.
     */
    enum class LifecycleEvent {
        Start,
        Stop
    }

    data class Input(
        val orderId: String,
        val deliveryId: String,
        val lifecycleEvents: Observable<LifecycleEvent>,
    )

    /**
     * dataEvent is the formula output. lastCacheBuster holds the key that produced the most recent
     * dataEvent.
     */
    data class State(
        val dataEvent: UCE<DeliveryItemsQuery.Data, ICRetryableException> = UCE.loading(),
        val graphUpdate: Milliseconds = Milliseconds(0),
        val firebaseUpdate: Milliseconds = Milliseconds(0),
        val manualTrigger: Int = 0,
        val lastCacheBuster: Pair<Milliseconds, Int> = Milliseconds(0) to 0,
        val visible: Boolean = true
    )

    /**
     * Starts as loading, with zero timestamps, trigger 0 and visible set.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<UCE<DeliveryItemsQuery.Data, ICRetryableException>> {
        val snapshot = this
        return Evaluation(
            output = snapshot.state.dataEvent,
            updates = snapshot.context.updates {
                // Pairs the most recent update time with the manual trigger count to key the query
                val cacheBuster = when {
                    // While loading, the timestamp from the last key is kept, so a timestamp that
                    // arrives during a load does not restart the request in flight. Example:
                    // lastCacheBuster (100,2), firebaseUpdate 500, trigger 2 gives key (100,2);
                    // once content or an error arrives, the key becomes (500,2).
                    state.dataEvent.isLoading() -> {
                        state.lastCacheBuster.first to state.manualTrigger
                    }
                    else -> {
                        if (ICLog.isDebugLoggingEnabled) {
                            ICLog.d("firebaseUpdate:${state.firebaseUpdate},graphUpdate:${state.graphUpdate}")
                        }

                        // Takes the larger of the two timestamps, and graphUpdate wins a tie.
                        // Example: firebase 500 and graph 300 give 500.
                        val mostRecent = if (state.firebaseUpdate.value <= state.graphUpdate.value) state.graphUpdate else state.firebaseUpdate
                        mostRecent to state.manualTrigger
                    }
                }

                onEvent(
                    object : RxStream<UCE<DeliveryItemsQuery.Data, ICRetryableException>> {
                        // Keying on cacheBuster resubscribes whenever it changes, so the
                        // observable is built from the current cacheBuster.
                        override fun key() = cacheBuster

                        override fun observable(): Observable<UCE<DeliveryItemsQuery.Data, ICRetryableException>> {
                            // Each new logged-in configuration switches to a new request under its
                            // bundle cache key and disposes the previous one.
                            return userBundleManager.loggedInAppConfigurationStream().map { it.bundle.cacheKey }
                                .switchMap { baseCacheKey ->
                                    val (orderId, deliveryId) = input
                                    // Example: base "k" with buster (500,2) gives
                                    // "k-cacheBuster:500|2", so distinct busters never share a
                                    // cached response.
                                    val cacheKey = "$baseCacheKey-cacheBuster:${cacheBuster.first}|${cacheBuster.second}"
                                    if (ICLog.isDebugLoggingEnabled) {
                                        ICLog.d("fetching order $orderId with deliveryId $deliveryId, cacheKey: $cacheKey")
                                    }

                                    val query = DeliveryItemsQuery(deliveryId, orderId)
                                    val fetchDelivery = {
                                        apolloApi.query(
                                            cacheKey = cacheKey,
                                            query = query
                                        )
                                    }

                                    // Each item on the trigger restarts the request
                                    val paginationTrigger = PublishRelay.create<Unit>().toSerialized()
                                    // startWithItem fires the first request at once. The retry
                                    // callback in an error value pushes onto the relay, and
                                    // switchMap then drops the previous request and emits loading
                                    // again before the new result.
                                    paginationTrigger
                                        .startWithItem(Unit)
                                        .switchMap {
                                            fetchDelivery()
                                                .toObservable()
                                                .map<UCE<DeliveryItemsQuery.Data, ICRetryableException>> { data -> UCE.content(data) }
                                                .onErrorReturn { error ->
                                                    UCE.error(ICRetryableException(error) { paginationTrigger.accept(Unit) })
                                                }
                                                .startWithItem(UCE.loading())
                                        }
                                }
                        }
                    }
                ) { event ->
                    transition(state.copy(dataEvent = event, lastCacheBuster = cacheBuster))
                }
                onEvent(
                    object : RxStream<LifecycleEvent> {
                        override fun key() = Unit

                        override fun observable(): Observable<LifecycleEvent> {
                            // skip(1) ignores the first Start because the initial state already
                            // loads. Each later Start raises the trigger, which changes the key
                            // and refetches.
                            return input.lifecycleEvents
                                .filter { event -> event == LifecycleEvent.Start }
                                .skip(1L)
                        }
                    }
                ) {
                    transition(state.copy(manualTrigger = state.manualTrigger + 1))
                }

                onEvent(
                    object : RxStream<ICDataDependenciesEvent> {
                        override fun key() = Unit

                        override fun observable() = dataDependencies.getDataDependenciesStream()
                    }
                ) { event ->
                    transition(state.copy(
                            firebaseUpdate = event.updates.fold(state.firebaseUpdate) { acc, update ->
                                if (ICLog.isDebugLoggingEnabled) {
                                    ICLog.d("firebase stream $update")
                                }
                                // Keeps the largest timestamp seen, starting from the current one,
                                // and the update wins a tie. Example: current 400 with updates 300
                                // and 600 gives 600.
                                if (acc.value <= update.timeStamp.value) update.timeStamp else acc
                            }
                        ))
                }

                onEvent(
                    object : RxStream<LifecycleEvent> {
                        override fun key() = Unit

                        // Sets visible on every event, true for Start and false for Stop.
                        override fun observable() = input.lifecycleEvents
                    }
                ) { event ->
                    transition(state.copy(visible = event == LifecycleEvent.Start))
                }

                // Polls every 30 seconds while content is shown and visible
                if (state.dataEvent.isContent() && state.visible) {
                    // The captured trigger keys the timer, so any raise of the trigger, from this
                    // poll or elsewhere, restarts the 30-second countdown. When content is not
                    // shown or the screen is hidden, the stream is not declared and the timer
                    // stops.
                    val manualTrigger = state.manualTrigger

                    onEvent(
                        object : RxStream<Long> {
                            override fun key() = manualTrigger

                            override fun observable(): Observable<Long> {
                                // observeOn delivers each tick on the main scheduler before the
                                // transition runs.
                                return Observable.interval(
                                    30,
                                    TimeUnit.SECONDS
                                ).observeOn(schedulers.main)
                            }
                        }
                    ) {
                        transition(state.copy(manualTrigger = state.manualTrigger + 1))
                    }
                }
            }
        )
    }
}
