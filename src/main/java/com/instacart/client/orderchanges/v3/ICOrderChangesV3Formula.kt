/*
 * Shows an order's changes screen by running a logged-in container child formula on a path built
 * from the delivery id. It adds two query params, cache_buster and trigger, so that a change in
 * either one fetches the container again. Per-type update timestamps from the data dependencies
 * stream are compared with the timestamps of the last fetched container's dependencies, and the
 * newest later update becomes the cache buster. Module actions are routed to navigation callbacks
 * or to a relay that sends requests, whose results come back as state changes. While the child
 * grid loads, the last fetched grid may be shown in its place.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.containers.ICDataDependency
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.api.order.changes.ICDataDependenciesUpdate
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.logging.ICLog
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICOrderChangesV3Formula(
    private val containerFormula: ICLoggedInContainerFormula,
    private val rowFactory: ICOrderChangesRowFactory,
    val dataDependencies: ICDataDependenciesUseCase,
    private val sendRequest: ICSendRequestUseCase,
    private val resources: ICResourceLocator,
    private val analytics: ICOrderChangesAnalytics,
) : Formula<ICOrderChangesV3Formula.Input, ICOrderChangesV3Formula.State, ICOrderChangesRenderModel>() {

    /**
     * A PublishRelay delivers only the actions accepted after the stream is subscribed; switchMap
     * drops the result of an in-flight request when a newer action arrives.
     */
    private val sendRequestRelay = PublishRelay.create<ICSendRequestData>()
    private val sendRequestEvents: Observable<UCT<Unit>> = sendRequestRelay.switchMap {
        // Each response is turned into a Loading, Error or Content-of-Unit value, and a successful
        // one pushes its dependencies into the use case.
        ICLceUtils.fromSingle { sendRequest.requestSingle(it.path, it.params, it.method, ICDataDependenciesUpdate::class.java) }
            .map(SendRequestEventMapper(this))
    }
    /**
     * Passed to the first-item performance tracking when the first container arrives.
     */
    private val latencyTracker = ICElapsedTimeTracker()
    /**
     * A BehaviorRelay replays its latest value to each new subscriber.
     */
    private val manualTriggerRelay = BehaviorRelay.create<Unit>()

    data class Input(
        val obfuscatedDeliveryId: ICObfuscatedDeliveryId,
        val onShowChat: (deliveryUuid: String) -> Unit,
        val onNavigateToContainer: (ICNavigateToContainerData) -> Unit,
        val onNavigateToItemContainer: (ICNavigateToSkeletonContainerData) -> Unit,
        val onShowErrorToast: (CharSequence) -> Unit,
    )

    /**
     * Each field is changed only through the transitions in evaluate; the defaults hold until the
     * first container and the stream events arrive.
     */
    data class State(
        val lastFetchedContainer: ICContainerEvent<ICLoggedInAppConfiguration>? = null,
        val dataDependencies: List<ICDataDependency> = emptyList(),
        val dataDependenciesUpdates: Map<String, Milliseconds> = emptyMap(),
        val sendRequestEvent: UCT<*>? = null,
        val cacheBuster: Milliseconds = Milliseconds(0),
        val manualTrigger: Int = 0,
        /**
         * The data dependencies captured when a sent request completed. While they are unchanged,
         * a loading grid is not replaced by the last fetched one.
         */
        val staleDataDependencies: List<ICDataDependency> = emptyList(),
    )

    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderChangesRenderModel> {
        // Passed to the render model as onStart; a true argument bumps manualTrigger through the
        // relay, which changes the trigger param and refetches.
        val onToggleMoreOptions = context.eventCallback<Boolean> { manuallyTriggered ->
            transition {
                if (manuallyTriggered) manualTriggerRelay.accept(Unit)
            }
        }

        // Maps action type strings to typed callbacks; send_request actions go to the relay
        // instead of a callback.
        val actionRouter = ICActionRouter.Builder()
            .apply {
                onData("navigate_to_container", ICNavigateToContainerData::class, context.eventCallback<ICNavigateToContainerData> { action ->
                    transition {
                        input.onNavigateToContainer(action)
                    }
                })
                onData("send_request", ICSendRequestData::class, context.eventCallback<ICSendRequestData> { action ->
                    transition {
                        sendRequestRelay.accept(action)
                    }
                })
                onData("navigate_to_item_container", ICNavigateToSkeletonContainerData::class, context.eventCallback<ICNavigateToSkeletonContainerData> { action ->
                    transition {
                        input.onNavigateToItemContainer(action)
                    }
                })
            }
            .build()

        val dependencies = dataDependencies.getDataDependenciesStream()

        // The result is the largest update timestamp newer than its dependency's own timestamp,
        // starting from the stored value. For example, if the stored value is 0, dependency A has
        // timeStamp 100 with an update at 250, and dependency B has timeStamp 400 with an update
        // at 300, only A counts, which gives 250.
        val cacheBuster = state.dataDependencies.fold(state.cacheBuster) { currentValue, dataDependency ->
            val lastTimeStamp = state.dataDependenciesUpdates[dataDependency.type]
            if (lastTimeStamp != null) {
                if (dataDependency.timeStamp < lastTimeStamp) {
                    if (lastTimeStamp.value > currentValue.value) {
                        lastTimeStamp
                    } else {
                        currentValue
                    }
                } else {
                    currentValue
                }
            } else currentValue
        }.let {
            // Until a container has been fetched, the stored value is kept, so the params stay the
            // same during the first load.
            if (state.lastFetchedContainer == null) state.cacheBuster else it
        }

        val params = ICQueryParams.create(
            mapOf(
                "cache_buster" to cacheBuster.value,
                "trigger" to state.manualTrigger,
            )
        )

        // Any change to the params, for example a new cache_buster or trigger, gives a new Input
        // for the child.
        val event = context.child(
            containerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = "next_gen/order_changes/${input.obfuscatedDeliveryId}",
                baseQueryParams = params,
                buildGrid = {
                    rowFactory.build(
                        onChatTap = input.onShowChat,
                        onAction = { action, computedModule ->
                            analytics.containerAnalyticsTracker?.trackClickAction(computedModule, action)
                            actionRouter.route(action)
                        },
                    )
                },
                callbacks = ICContainerFormula.Callbacks(
                    onModuleActionSelected = context.eventCallback<ICModuleActionSelected> {
                        // Consumes the selection without changing state.
                        transition(state)
                    },
                ),
            )
        )

        val renderModel = ICOrderChangesRenderModel(
            containerRenderModel = when {
                event.gridRenderModel.content.isLoading() -> {
                    // A sent request is in flight, so the loading grid is shown as is.
                    if (state.sendRequestEvent?.isLoading() == true) {
                        event.gridRenderModel
                    } else if (state.dataDependencies == state.staleDataDependencies) {
                        if (ICLog.isDebugLoggingEnabled) ICLog.d("Stale dependencies, refresh to be done")
                        event.gridRenderModel
                    } else {
                        // Otherwise the previous grid stays on screen during the refetch; it falls
                        // back to the loading grid when nothing has been fetched yet.
                        state.lastFetchedContainer?.gridRenderModel?.also {
                            if (ICLog.isDebugLoggingEnabled) ICLog.d("Returning last fetched ICContainerGridRenderModel")
                        } ?: run {
                            if (ICLog.isDebugLoggingEnabled) ICLog.d("Returning current ICContainerGridRenderModel")
                            event.gridRenderModel
                        }
                    }
                }
                else -> event.gridRenderModel
            },
            onStart = onToggleMoreOptions,
        )

        // Runs while a container is present but not yet stored in state, that is, before the
        // transition below stores it.
        if (event.currentContainer != null && state.lastFetchedContainer == null) {
            analytics.trackFirstItemPerformance(
                tracker = latencyTracker,
                params = emptyMap(),
            )
        }

        return Evaluation(
            output = renderModel,
            updates = context.updates {
                // Keyed on the derived value, so it fires once for each new cache buster and
                // stores it; the next fold then starts from it.
                events(stream = StartEventStream(cacheBuster)) {
                    transition(state.copy(cacheBuster = cacheBuster))
                }
                // The container is stored again only when its dependency list differs from the
                // previous key.
                event.currentContainer?.also { container ->
                    val deps = container.rawContainer.dataDependencies
                    // Stores the event together with its dependencies, which the cache buster fold
                    // compares against the incoming updates.
                    events(stream = StartEventStream(deps)) {
                        transition(state.copy(lastFetchedContainer = event, dataDependencies = deps))
                    }
                }
                // Each emission raises the counter by one, so the trigger param differs on every
                // manual refresh.
                events(stream = RxStream.fromObservable { manualTriggerRelay }) {
                    transition(state.copy(manualTrigger = state.manualTrigger + 1))
                }
                // Within one event a later entry for the same type wins; across events, new
                // timestamps replace the old ones by type.
                events(stream = RxStream.fromObservable { dependencies }) { depEvent ->
                    val updates = depEvent.updates.associate { it.type to it.timeStamp }
                    transition(state.copy(dataDependenciesUpdates = state.dataDependenciesUpdates + updates))
                }
                onEvent(stream = RxStream.fromObservable { sendRequestEvents }) { uct ->
                    when (val incomingEvent = uct.asLceType()) {
                        is Type.Loading.UnitType -> {
                            // Kept in state so a loading grid is not swapped for the last fetched
                            // one while the request runs.
                            transition(state.copy(sendRequestEvent = uct))
                        }
                        is Type.Error.ThrowableType -> {
                            // Clears the in-flight marker and then shows the error's message; the
                            // string resource is passed in as the fallback text.
                            transition(state.copy(sendRequestEvent = null)) {
                                val errorMessage = incomingEvent.value.errorMessage(
                                    resources.getString(R.string.ic__order_changes_send_request_error)
                                )
                                input.onShowErrorToast(errorMessage)
                            }
                        }
                        is Type.Content<*> -> {
                            // Snapshots the current dependencies so the next loading grid is shown
                            // as is until the dependencies change.
                            transition(state.copy(sendRequestEvent = null, staleDataDependencies = state.dataDependencies))
                        }
                        else -> throw IllegalStateException("this should not happen: $incomingEvent")
                    }
                }
            },
        )
    }
}
