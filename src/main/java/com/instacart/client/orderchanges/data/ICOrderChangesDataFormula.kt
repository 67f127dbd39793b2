/*
 * Loads order changes for one delivery and keeps them fresh by refetching whenever a cache buster
 * changes. The buster pairs the newest known update time with a trigger counter, and it is
 * appended to the query's cache key, so each new pair yields a new fetch. The update time is the
 * larger of two values: timestamps found in fetched items and changes, and timestamps from the
 * data dependencies stream. The counter rises on a repeated Start, on a full refresh, and every 10
 * seconds while content is visible. Output keeps showing the last fetched data while a new fetch
 * loads.
 */
package com.instacart.client.orderchanges.data

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesEvent
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.lce.utils.ICLceUtilsFetchFunction
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Formula runs evaluate again after every transition and re-registers its streams each time; a
 * stream is restarted only when its key changes, which is how cache buster changes turn into new
 * fetches.
 */
class ICOrderChangesDataFormula @Inject constructor(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager,
    private val dataDependencies: ICDataDependenciesUseCase,
    private val outputFactory: ICOrderChangesDataOutputFactory,
    private val schedulers: ICAppSchedulers
) : Formula<ICOrderChangesDataFormula.Input, ICOrderChangesDataFormula.State, ICOrderChangesDataFormula.Output>() {

    /**
     * lifecycleEvents is subscribed twice, once to count repeated Starts and once to track
     * visibility.
     */
    data class Input(
        val deliveryId: String,
        val lifecycleEvents: Observable<LifecycleEvent>,
        /**
         * Triggers a completely new fetch.
         */
        val fullRefreshEvents: Observable<Unit>
    )

    data class Output(
        val data: UCE<OrderChangesQuery.Data, ICRetryableException> = Type.Loading.UnitType
    )

    /**
     * data is the raw latest fetch result, while lastFetchedData is the last Content, kept through
     * loading and cleared on error or full refresh; lastCacheBuster is the pair sent with the
     * fetch that is currently loading.
     */
    data class State(
        val data: UCE<OrderChangesQuery.Data, ICRetryableException> = Type.Loading.UnitType,
        val lastFetchedData: OrderChangesQuery.Data? = null,
        val graphUpdate: Milliseconds = Milliseconds(0),
        val firebaseUpdate: Milliseconds = Milliseconds(0),
        val manualTrigger: Int = 0,
        val lastCacheBuster: Pair<Milliseconds, Int> = Milliseconds(0) to 0,
        val visible: Boolean = true
    )

    enum class LifecycleEvent {
        Start,
        Stop
    }

    /**
     * All defaults give a first cache buster of 0 to 0, a Loading state and visible set to true.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val output = Output(
            // While a new fetch is loading, keep showing the last fetched data.
            data = when (val data = state.data.asLceType()) {
                is Type.Loading.UnitType -> {
                    // Example: a 10-second poll puts data back into Loading, but lastFetchedData
                    // still holds the previous result, so Content is shown; on the very first load
                    // it is null and Loading is shown.
                    val lastFetchedData = state.lastFetchedData
                    if (lastFetchedData != null) {
                        Type.Content(lastFetchedData)
                    } else {
                        data
                    }
                }
                is Type.Content,
                is Type.Error -> {
                    data
                }
                else -> throw IllegalStateException("this should not happen: $data")
            }
        )
        return Evaluation(
            output = output,
            updates = context.updates {
                // The buster is computed on every evaluation, so its value decides whether the
                // fetch stream below keeps running or restarts.
                val cacheBuster = when {
                    // While loading, a newer timestamp arriving mid-fetch does not restart the
                    // fetch, but a counter bump still does, because the counter is always taken
                    // from the current state.
                    state.data.isLoading() -> {
                        // keep the previous timestamp while loading
                        state.lastCacheBuster.first to state.manualTrigger
                    }
                    else -> {
                        if (ICLog.isDebugLoggingEnabled) {
                            ICLog.d("firebaseUpdate:${state.firebaseUpdate},graphUpdate:${state.graphUpdate}")
                        }
                        // Example: graphUpdate 5000 and firebaseUpdate 7000 with counter 3 give
                        // the buster 7000 to 3; a tie takes graphUpdate, which has the same value.
                        val graphUpdate = if (state.firebaseUpdate.value > state.graphUpdate.value) {
                            state.firebaseUpdate
                        } else {
                            state.graphUpdate
                        }
                        graphUpdate to state.manualTrigger
                    }
                }
                // Key equality decides restarts: an unchanged pair keeps the running query
                // subscribed, while a changed pair drops it and subscribes again.
                onEvent(
                    object : RxStream<UCE<OrderChangesQuery.Data, ICRetryableException>> {
                        // a new cache buster restarts the fetch
                        override fun key(): Any {
                            return cacheBuster
                        }

                        override fun observable(): Observable<UCE<OrderChangesQuery.Data, ICRetryableException>> {
                            // switchMap also restarts the query whenever the logged-in
                            // configuration emits, and a new bundle cache key gives a different
                            // full key.
                            return userBundleManager.loggedInAppConfigurationStream().map { it.bundle.cacheKey }.switchMap { cacheKeyBase ->
                                val fullCacheKey = "${cacheKeyBase}-cacheBuster:${cacheBuster.first}|${cacheBuster.second}"
                                // The delivery id is read when the stream subscribes, so it is the
                                // id from the input at the time of the latest restart.
                                val deliveryId = input.deliveryId
                                if (ICLog.isDebugLoggingEnabled) {
                                    ICLog.d("fetching order changes for deliveryId $deliveryId, cacheKey:$fullCacheKey")
                                }
                                // The factory builds a new query each time it is called, which
                                // lets ICLceUtilsFetchFunction run it more than once.
                                val factory = { apolloApi.query(fullCacheKey, OrderChangesQuery(deliveryId)) }
                                // Serialized so emissions from any thread reach switchMap one at a
                                // time; a later emission replaces any fetch still running.
                                val relay = PublishRelay.create<Unit>().toSerialized()
                                // emits once up front so the first fetch starts immediately
                                relay.startWithItem(Unit).switchMap(ICLceUtilsFetchFunction(factory, relay))
                            }
                        }
                    },
                    { result ->
                        val newCacheBuster = if (result.isLoading()) {
                            // Only a Loading result records this buster, so later evaluations
                            // during the load reuse its timestamp; Content and Error keep the
                            // recorded pair.
                            cacheBuster
                        } else {
                            state.lastCacheBuster
                        }
                        // Takes the newest timestamp across order items, refunds and replacements,
                        // starting from the current graphUpdate so it never goes down. Example:
                        // graphUpdate 1000 and items at 900 and 1500 give 1500. Results that are
                        // not Content keep graphUpdate.
                        val newGraphUpdate = result.contentOrNull()?.let { data ->
                            var updatedAt = state.graphUpdate
                            data.orderDelivery.orderItems.forEach {
                                val itemUpdatedAt = getMs(it.updatedAt)
                                if (itemUpdatedAt.value > updatedAt.value) {
                                    updatedAt = itemUpdatedAt
                                }
                            }
                            // A null orderChanges or refund list is skipped without error.
                            data.orderDelivery.orderItemCollection.orderChanges?.refund?.forEach { refund ->
                                val itemUpdatedAt = getMs(refund.fragments.itemChange.updatedAt)
                                if (itemUpdatedAt.value > updatedAt.value) {
                                    updatedAt = itemUpdatedAt
                                }
                            }
                            data.orderDelivery.orderItemCollection.orderChanges?.replacement?.forEach { replacement ->
                                val itemUpdatedAt = getMs(replacement.fragments.itemChange.updatedAt)
                                if (itemUpdatedAt.value > updatedAt.value) {
                                    updatedAt = itemUpdatedAt
                                }
                            }
                            updatedAt
                        } ?: state.graphUpdate

                        // Clearing lastFetchedData on Error lets evaluate show the error instead
                        // of older content.
                        transition(
                            when (val simplifiedData = result.asLceType()) {
                                is Type.Loading.UnitType -> state.copy(data = result, graphUpdate = newGraphUpdate, lastCacheBuster = newCacheBuster)
                                is Type.Content -> state.copy(data = result, lastFetchedData = simplifiedData.value, graphUpdate = newGraphUpdate, lastCacheBuster = newCacheBuster)
                                is Type.Error -> state.copy(data = result, lastFetchedData = null, graphUpdate = newGraphUpdate, lastCacheBuster = newCacheBuster)
                                else -> throw IllegalStateException("this should not happen: $simplifiedData")
                            }
                        )
                    }
                )
                // A Unit key means this stream subscribes once and is never restarted by state
                // changes.
                onEvent(
                    object : RxStream<ICDataDependenciesEvent> {
                        override fun key(): Any {
                            return Unit
                        }

                        override fun observable(): Observable<ICDataDependenciesEvent> {
                            return dataDependencies.getDataDependenciesStream()
                        }
                    },
                    { event ->
                        val firebaseUpdate = event.updates.fold(state.firebaseUpdate) { acc, value ->
                            if (ICLog.isDebugLoggingEnabled) {
                                ICLog.d("firebase stream ${value}")
                            }
                            // Keeps the maximum. Example: a state of 4000 with events at 3000 and
                            // 6000 folds to 6000, and an older event never lowers it.
                            if (acc.value > value.timeStamp.value) acc else value.timeStamp
                        }
                        // A firebaseUpdate above graphUpdate changes the buster at the next
                        // non-loading evaluation, which triggers a refetch.
                        transition(state.copy(firebaseUpdate = firebaseUpdate))
                    }
                )
                onEvent(
                    object : RxStream<LifecycleEvent> {
                        override fun key(): Any {
                            return Unit
                        }

                        override fun observable(): Observable<LifecycleEvent> {
                            // skip(1) ignores the first Start, since the initial fetch already
                            // runs; each later Start bumps the counter and refetches.
                            return input.lifecycleEvents.filter { it == LifecycleEvent.Start }.skip(1)
                        }
                    },
                    {
                        transition(state.copy(manualTrigger = state.manualTrigger + 1))
                    }
                )
                onEvent(
                    object : RxStream<LifecycleEvent> {
                        override fun key(): Any {
                            return Unit
                        }

                        override fun observable(): Observable<LifecycleEvent> {
                            return input.lifecycleEvents
                        }
                    },
                    {
                        // Any Stop hides the screen, which removes the polling stream below.
                        transition(state.copy(visible = it == LifecycleEvent.Start))
                    }
                )
                // Polling is registered only while the result is Content and the screen is
                // visible; Loading, Error or Stop drops the stream and cancels the interval.
                if (state.data.isContent() && state.visible) {
                    val manualTrigger = state.manualTrigger
                    onEvent(
                        object : RxStream<Long> {
                            override fun key(): Any {
                                // Keyed on the counter, so each tick, or any other bump, restarts
                                // the interval and the next poll is a full 10 seconds later.
                                return manualTrigger
                            }

                            override fun observable(): Observable<Long> {
                                // observeOn moves ticks to the main scheduler before they reach
                                // the transition.
                                return Observable.interval(10, TimeUnit.SECONDS)
                                    .observeOn(schedulers.main)
                            }
                        },
                        {
                            transition(state.copy(manualTrigger = state.manualTrigger + 1))
                        }
                    )
                }
                onEvent(
                    object : RxStream<Unit> {
                        override fun key(): Any {
                            return Unit
                        }

                        override fun observable(): Observable<Unit> {
                            return input.fullRefreshEvents
                        }
                    },
                    {
                        // Clearing lastFetchedData makes evaluate show plain Loading during a full
                        // refresh instead of the old data.
                        transition(state.copy(lastFetchedData = null, manualTrigger = state.manualTrigger + 1))
                    }
                )
            }
        )
    }
}

/** An item change's update time; a change without one counts as the epoch. */
private fun getMs(updatedAt: Instant?): Milliseconds = Milliseconds(updatedAt?.toEpochMilli() ?: 0)
