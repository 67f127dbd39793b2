package com.instacart.client.orderchanges

import com.instacart.client.receipt.orderchanges.ICOrderChangesAnalytics
import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.orderchanges.data.ICOrderChangesDataFormula
import com.instacart.client.orderchanges.data.ICRespondToItemChangeRepo
import com.instacart.client.orderchanges.data.models.ICUserChoice
import com.instacart.client.order.changes.RespondToItemChangeMutation
import com.instacart.client.orderchanges.events.ICNavigationEvent
import com.instacart.client.orderchanges.events.ICTrackedEvent
import com.instacart.client.orderchanges.outputs.ICOrderChangesOutputFactory
import com.instacart.client.starmarket.R
import com.instacart.formula.ActionState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type

/**
 * Drives the order changes screen by combining a data child formula with a time-to-interactive
 * child, turning screen callbacks into state transitions, posting replacement choices through
 * mutationRepo, and sending view and loaded analytics events.
 */
class ICOrderChangesFormula(
    private val dataFormula: ICOrderChangesDataFormula,
    private val outputFactory: ICOrderChangesOutputFactory,
    private val mutationRepo: ICRespondToItemChangeRepo,
    private val resources: ICResourceLocator,
    private val analytics: ICOrderChangesAnalytics,
    private val timeToInteractiveFormula: ICTimeToInteractiveFormula,
) : Formula<
    ICOrderChangesFormula.Input,
    ICOrderChangesFormula.State,
    ICOrderChangesRenderModel>()
{
    /**
     * deliveryId is passed to the data child on every evaluation, and the two callbacks run only
     * inside transition effects, never during evaluation itself.
     */
    data class Input(
        val deliveryId: String,
        val onShowToast: (String) -> Unit,
        val onNavigate: (Navigation) -> Unit,
    )

    /**
     * replacementChoicesRequests is keyed by orderItemChangeId, so each item change has at most
     * one pending request. hasShown controls the view tracking event, and hasLoaded controls the
     * loaded tracking event.
     */
    data class State(
        val replacementChoicesRequests: Map<String, ActionState<ICUserChoice>> = emptyMap(),
        val hasShown: Boolean = false,
        val hasLoaded: Boolean = false,
    )

    /**
     * Each variant is tracked first and then handed unchanged to Input.onNavigate.
     */
    sealed class Navigation {
        data class Item(val v3ItemId: String, val obfuscatedItemId: String) : Navigation()
        data class QuickSearch(val obfuscatedItemId: String, val orderId: String) : Navigation()
        data class Chat(val obfuscatedDeliveryId: String) : Navigation()
    }

    /**
     * These are the callbacks passed to outputFactory; all of them except onViewAppeared come from
     * this formula's onEvent handlers.
     */
    data class Functions(
        val onDisplayed: (ICOrderChangesDataFormula.LifecycleEvent) -> Unit,
        val onPickReplacement: (ICUserChoice) -> Unit,
        val onViewAppeared: () -> Unit,
        val onNavigate: (ICNavigationEvent) -> Unit,
    )

    /**
     * This field belongs to the formula instance, so every evaluation gives the data child the
     * same relay; being a BehaviorRelay, it replays the latest lifecycle event to new subscribers.
     */
    private val visibilityRelay = BehaviorRelay.create<ICOrderChangesDataFormula.LifecycleEvent>()
    /**
     * A successful mutation pushes Unit here, which is the data child's full refresh signal.
     */
    private val forceRefreshRelay = BehaviorRelay.create<Unit>()

    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderChangesRenderModel> {
        val snapshot = this
        // The data child is evaluated first because both the time-to-interactive input and the
        // output depend on its data.
        val dataRenderModel = snapshot.context.child(
            formula = dataFormula,
            input = ICOrderChangesDataFormula.Input(
                deliveryId = snapshot.input.deliveryId,
                lifecycleEvents = visibilityRelay,
                fullRefreshEvents = forceRefreshRelay,
            )
        )

        // The error and content flags of the loaded data feed the time-to-interactive child, and
        // its onViewAppeared is passed straight through in Functions.
        val indicatorRM = snapshot.context.child(
            formula = timeToInteractiveFormula,
            input =
            ICTimeToInteractiveFormula.Input(
                ICPathSurface.ORDER_CHANGES,
                dataRenderModel.data.isError(),
                dataRenderModel.data.isContent(),
                "order_success",
                ApiVersion.FOUR
            )
        )

        // Only a Stop event clears hasShown, and any other event leaves it as it is. Once cleared,
        // the view tracking stream further down is declared again and fires as soon as content is
        // present.
        val updatedOnDisplayed = snapshot.context.onEvent<ICOrderChangesDataFormula.LifecycleEvent> { displayEvent ->
            transition(
                state.copy(
                    hasShown = if (displayEvent == ICOrderChangesDataFormula.LifecycleEvent.Stop) {
                        false
                    } else {
                        state.hasShown
                    }
                )
            ) {
                // The relay is updated in the effect, so the data child sees the event only after
                // the state change has been applied.
                visibilityRelay.accept(displayEvent)
            }
        }

        // Each branch picks its own analytics event, and navigation is forwarded in every case
        // once tracking is done.
        val updatedOnNavigate = snapshot.context.onEvent<ICNavigationEvent> { navEvent ->
            transition {
                when (val navigation = navEvent.navigation) {
                    is Navigation.Chat -> {
                        // The event name may be null when the response has no orderChanges
                        // section; the null is passed to trackingData as it is.
                        val chatClickTrackingEventName = navEvent.data.orderDelivery.viewSection.orderChanges?.chatClickTrackingEventName
                        analytics.track(analytics.trackingData(navEvent.data, chatClickTrackingEventName))
                    }
                    is Navigation.Item -> {
                        analytics.track(
                            ICTrackedEvent("order_changes.item_click", navEvent.data.orderDelivery.id)
                        )
                    }
                    is Navigation.QuickSearch -> {
                        // Here the event name comes from the item's own view section, and either
                        // level may be null.
                        val otherOptionsClickTrackingEventName = navEvent.itemData?.viewSection?.otherOptionsClickTrackingEventName
                        analytics.track(analytics.trackingData(navEvent.data, otherOptionsClickTrackingEventName))
                    }
                }
                input.onNavigate.invoke(navEvent.navigation)
            }
        }

        val updatedOnPickReplacement = snapshot.context.onEvent<ICUserChoice> { event ->
            val orderItemChangeId = event.orderItemChangeId
            // An item change with no entry is treated as Idle, so its first pick gets id 1.
            val requestRun = state.replacementChoicesRequests[orderItemChangeId] ?: ActionState.Idle
            val latestPick = (requestRun as? ActionState.Run<ICUserChoice>)?.input
            // If a second pick arrives while run 1 is still pending, it gets id 2 and replaces the
            // entry. Because the entry serves as the stream key below, the new choice is sent in a
            // new request.
            val id = if (requestRun is ActionState.Run<ICUserChoice>) requestRun.id + 1L else 1L

            transition(
                state.copy(
                    replacementChoicesRequests = state.replacementChoicesRequests + mapOf(
                        // override latest pick
                        orderItemChangeId to ActionState.Run(
                            id = id,
                            input = event
                        )
                    )
                )
            )
        }
        // The handlers are rebuilt on every evaluation and bundled here for outputFactory.
        val functions = Functions(
            onDisplayed = updatedOnDisplayed,
            onPickReplacement = updatedOnPickReplacement,
            onViewAppeared = indicatorRM.onViewAppeared,
            onNavigate = updatedOnNavigate
        )

        // The output is built from the snapshot, the data render model and the callbacks, and the
        // updates below decide which streams stay active.
        return Evaluation(
            output = outputFactory.toOutput(snapshot, dataRenderModel, functions),
            updates = snapshot.context.updates {
                /**
                 * Post replacement choices to server using [ICRespondToItemChangeRepo] APIs.
                 */
                state.replacementChoicesRequests.forEach { (orderItemChangeId, requestAction) ->
                    val requestKey = requestAction.keyOrNull() ?: return@forEach
                    // The stream is keyed by the request, so it keeps running across evaluations
                    // while the entry stays the same. A new id starts a fresh send, and removing
                    // the entry stops the stream.
                    onEvent(
                        RxStream.fromObservable(key = requestKey) {
                            mutationRepo.send(requestKey.input)
                        }
                    ) {
                        /**
                         * Once a response arrives, remove the running request; on success also force fetch order changes query.
                         */
                        val lceResponse = it.asLceType()

                        // Loading changes nothing. Content and throwable errors both remove the
                        // entry, which ends this stream, and any other lce type throws.
                        when (lceResponse) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content<RespondToItemChangeMutation.Data> -> {
                                val successData = lceResponse.value
                                transition(
                                    state.copy(
                                        replacementChoicesRequests =
                                        state.replacementChoicesRequests.minus(requestKey.input.orderItemChangeId)
                                    )
                                ) {
                                    // The refresh is requested before the optional toast, which
                                    // appears only when the response carries a status message.
                                    forceRefreshRelay.accept(Unit)
                                    successData.respondToOrderItemChange?.viewSection?.statusMsgString?.let {
                                        this@updates.input.onShowToast.invoke(it)
                                    }
                                }
                            }

                            is Type.Error.ThrowableType -> {
                                transition(
                                    state.copy(
                                        replacementChoicesRequests =
                                        state.replacementChoicesRequests.minus(requestKey.input.orderItemChangeId)
                                    )
                                ) {
                                    // On failure a fixed string resource is shown instead of a
                                    // message from the server.
                                    val errorMessage =
                                        resources.getString(R.string.ic_order_changes__choice_error)
                                    input.onShowToast.invoke(errorMessage)
                                }
                            }

                            else -> throw IllegalStateException("this should not happen: $lceResponse")
                        }
                    }
                }

                // This runs only while hasShown is false and content exists. StartEventStream
                // emits the data once, and setting hasShown to true stops this stream from being
                // declared again until a Stop event.
                snapshot.state.hasShown.takeIf { !it }
                    ?.let { dataRenderModel.data.contentOrNull() }
                    ?.let { data ->
                        onEvent(StartEventStream(data)) { transition(state.copy(hasShown = true)) {
                            // A null view event name is still passed to trackingData.
                            val trackingEventUrl = data.orderDelivery.viewSection.orderChanges?.viewTrackingEventName
                            analytics.track(analytics.trackingData(data, trackingEventUrl)) }
                        }
                    }
                // Until hasLoaded is set, each new data value restarts the stream, and the first
                // value that is not loading sets hasLoaded.
                if (!snapshot.state.hasLoaded) {
                    onEvent(StartEventStream(dataRenderModel.data)) {
                        // For example, a loading value keeps hasLoaded false and tracks nothing,
                        // while a later content or error value sets it to true and tracks once.
                        transition(state.copy(hasLoaded = !it.isLoading())) {
                            if (!it.isLoading()) {
                                val data = it.contentOrNull()
                                // Without content the generic loaded event is tracked.
                                val loadedTrackingEventName = if (data != null) {
                                    // If content has no loadedTrackingEventName, the event name is
                                    // null and the check below skips tracking.
                                    data.orderDelivery.viewSection.orderChanges?.loadedTrackingEventName
                                } else {
                                    "order_changes.loaded"
                                }
                                // source1 is true only when the data loaded as content, so an
                                // error result records false.
                                val properties = mapOf("source1" to it.isContent())
                                if (!loadedTrackingEventName.isNullOrEmpty()) {
                                    val trackingProperties = mutableMapOf<String, Any>("order_delivery_id" to input.deliveryId)
                                    trackingProperties.putAll(properties)
                                    analytics.analytics.track(loadedTrackingEventName, trackingProperties)
                                }
                            }
                        }

                    }
                }
            }
        )
    }
}
