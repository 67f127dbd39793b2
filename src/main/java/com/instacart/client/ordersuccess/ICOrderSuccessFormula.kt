/*
 * Drives the order success step wizard. state() turns container loads, relay-driven requests and
 * effects arriving on the relay into state reducers, folds them with scan, mirrors each folded
 * state into stateRelay and renders it. Effects go through consume, which tracks click analytics,
 * turns step transitions into next-step requests, starts send and save requests, feeds the modal,
 * dialog and did-you-forget relays, and forwards everything else to the input's onEffect. Step
 * handling is shared: filteredSteps keeps the graph steps that isStepAllowed accepts, nextStep
 * walks that list, and both the container reducer and the stepper model rely on them. stateRelay
 * holds only the default state until state() is subscribed and emitting, and both the next-step
 * path and click tracking read it.
 */
package com.instacart.client.ordersuccess

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.action.ICRenderReplacementContainerData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.ICShareContentData
import com.instacart.client.api.action.ICStepTransitionData
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.api.ordersuccess.ICGoldilocksReplacementsV4Shim
import com.instacart.client.api.ordersuccess.ICStepWizardStepperData
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.func.into
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalActionRouterFactory
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalState
import com.instacart.client.ordersuccess.education.modal.modal.ICOrderSuccessModalShowEvent
import com.instacart.client.ordersuccess.replacementsV3.ICSaveReplacementChoiceUseCase
import com.instacart.client.pickup.ICPickupShareUseCase
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.cached
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalRenderModelGenerator
import com.pelvora.lce.asUCT

/**
 * toastManager and sectionProviders are not private, so helper classes such as
 * ICOrderSuccessSendRequestsToast and ICOrderSuccessFetchSectionProvidersFunction can reach them
 * through the formula.
 */
class ICOrderSuccessFormula(
    private val context: Context,
    private val relay: ICOrderSuccessRelay,
    private val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    private val containerFormula: ICContainerRxFormula,
    internal val sectionProviders: ICOrderSuccessSectionProviders,
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val sendRequestUseCase: ICOrderSuccessSendRequestUseCase,
    private val saveReplacementChoiceUseCase: ICSaveReplacementChoiceUseCase,
    private val modalActionRouterFactory: ICEducationModalActionRouterFactory,
    private val shareUseCase: ICPickupShareUseCase,
    val toastManager: ICToastManager,
    private val dialogFactory: ICDialogRenderModelFactory
) {
    /**
     * This is essentially the API for the ICOrderSuccessFormula
     *
     * [containerPath] - This path determines which path to use for the underlying ICContainer
     * [saveReplacementChoiceEvents] - Results of saving a replacement choice
     * [onEffect] - Callback that receives the effects the formula outputs
     */
    internal data class Input(
        val containerPath: String,
        val saveReplacementChoiceEvents: Observable<UCT<ICReplacementChoice>>,
        val onEffect: (ICOrderSuccessEffect) -> Unit
    )

    /**
     * Holds the last folded state and starts from a default one. state() writes each scan result
     * here, so consume's click tracking and ICOrderSuccessNextStepMapper can read the current
     * container outside the stream.
     */
    internal val stateRelay: BehaviorRelay<ICOrderSuccessState> = BehaviorRelay.createDefault(ICOrderSuccessState())
    /**
     * Each Unit asks to move one step forward. state() maps it through
     * ICOrderSuccessNextStepMapper into the container formula's step changes.
     */
    private val moveToNextStepRelay = PublishRelay.create<Unit>()
    /**
     * These publish relays feed reducers or requests in state(). A publish relay keeps no history,
     * so values accepted before state() subscribes are lost.
     */
    private val sendRequestRelay = PublishRelay.create<ICSendRequestData>()
    private val saveReplacementChoiceRelay = PublishRelay.create<ICReplacementPayload>()
    /**
     * Not private, so ICOrderSuccessDismissModalFunction can hide the modal from outside the
     * formula.
     */
    internal val educationModalEventRelay = PublishRelay.create<ICOrderSuccessModalShowEvent>()
    private val didYouForgetRequestRelay = PublishRelay.create<UCT<ICDidYouForget>>()
    /**
     * Carries dialogs to show, and ICDialogRenderModel.None to clear one. DialogEvents stores each
     * value in state.dialog.
     */
    private val dialogRelay = PublishRelay.create<ICDialogRenderModel<*>>()

    /**
     * Builds the reducer for a modal show or hide event. A show event with a module builds a modal
     * state from the module's learn more modal and its router, but only when the state already has
     * a modal state; otherwise the modal state stays null. A hide event, or a show event without a
     * module, sets a hidden modal state. Because a new container or a hide event leaves a non-null
     * modal state, a modal can appear only after one of those has been applied.
     */
    private fun buildEducationModalReducer(showModalEvent: ICOrderSuccessModalShowEvent): (ICOrderSuccessState) -> ICOrderSuccessState {
        return {
            val module = if (showModalEvent.showModal) {
                showModalEvent.module
            } else {
                null
            }
            if (module != null) {
                val router = modalActionRouterFactory.createRouter(module)
                val state = if (it.educationModalState == null) {
                    null
                } else {
                    val model = module.data.replacementLearnMoreModal.data.modal
                    ICEducationModalState(
                        model,
                        showModalEvent.showModal,
                        router::route
                    )
                }
                it.copy(educationModalState = state)
            } else {
                it.copy(educationModalState = ICEducationModalState(showing = false))
            }
        }
    }

    /**
     * Builds the reducer for one container event. Steps are recomputed only when the event carries
     * loaded content and its raw container differs from the stored one. Otherwise the event and
     * its current container are stored as they are, and the existing steps and modal state are
     * kept.
     */
    private fun buildFetchContainerReducer(event: ICContainerEvent<ICLoggedInAppConfiguration>): (ICOrderSuccessState) -> ICOrderSuccessState {
        return {
            val container = event.containerEvent.contentOrNull()
            val newState = if (container != null &&
                event.currentContainer?.rawContainer != it.currentContainer?.rawContainer
            ) {
                val steps: List<String> = filteredSteps(container)
                val newContainer: ICComputedContainer<ICLoggedInAppConfiguration>?
                if (!isStepAllowed(event.currentContainer, event.currentContainer?.currentStep)) {
                    val nextStep = nextStep(event.currentContainer!!, steps)
                    // Move to the next allowed step: the computed current step and the raw initial step
                    newContainer = event.currentContainer?.let { current ->
                        current.copy(currentStep = nextStep).let { computed ->
                            computed.copy(rawContainer = computed.rawContainer.copy(initialStep = nextStep))
                        }
                    }
                } else {
                    newContainer = event.currentContainer
                }
                // A new container also resets the modal to hidden. The stored event is rebuilt
                // around the adjusted container, so currentContainer and
                // containerEvent.currentContainer stay the same value.
                it.copy(
                    steps = steps,
                    currentContainer = newContainer,
                    containerEvent = ICContainerEvent(
                        containerEvent = event.containerEvent,
                        gridRenderModel = event.gridRenderModel,
                        currentContainer = newContainer,
                        trackCloseEvent = event.trackCloseEvent
                    ),
                    educationModalState = ICEducationModalState(showing = false)
                )
            } else {
                // The event is stored unchanged, so an event without content can replace the
                // current container with its own, possibly null, one while steps stay as they
                // were.
                it.copy(currentContainer = event.currentContainer, containerEvent = event)
            }
            newState
        }
    }

    /**
     * State is left unchanged; content posts a ReplacementChoiceSaved effect when a response is
     * present, and an error shows a snackbar.
     */
    private fun buildReplacementChoiceSavedReducer(replacementChoice: UCT<ICReplacementChoice>): (ICOrderSuccessState) -> ICOrderSuccessState = {
        when (val lce = replacementChoice.asLceType()) {
            is Type.Loading.UnitType -> {
                it
            }
            is Type.Content -> {
                // Effects are posted when scan applies this reducer, not when the result arrives.
                // A content value with no replacement response posts nothing. Any Type other than
                // these three throws inside the scan accumulator, which ends the state stream with
                // an error.
                lce.value.orderSuccessReplacementResponse?.let { response ->
                    relay.post(ICOrderSuccessEffect.ReplacementChoiceSaved(response))
                }
                it
            }
            is Type.Error.ThrowableType -> {
                // consume shows ShowSnackbar effects as a toast through toastManager.
                val message = context.getString(R.string.ic__order_success_replacement_approve_error)
                relay.post(ICOrderSuccessEffect.ShowSnackbar(message))
                it
            }
            else -> throw IllegalStateException("this should not happen: $lce")
        }
    }

    /**
     * Called with a container and input pair, both from state()'s render model generator and from
     * ICOrderSuccessRenderModelFunction.
     */
    internal val stepperViewFactory =
        cached(::createStepperState)

    /**
     * Handles one effect. Most cases act right here or push into a relay. Actions whose data
     * matches no known type are wrapped as PassUnhandledAction, and every effect type not listed
     * is passed to output unchanged. The callbacks built here post their follow-up effects to
     * relay rather than calling consume directly.
     */
    internal fun consume(effect: ICOrderSuccessEffect, output: (ICOrderSuccessEffect) -> Unit) {
        when (effect) {
            is ICOrderSuccessEffect.PerformAction -> {
                // Click analytics are sent only when the action data is trackable and stateRelay
                // already holds a current container. The bundle merges the container's analytics,
                // the trackable and empty tracking params under the event key click.
                val trackable = effect.action.data as? ICTrackable
                val trackingParams = ICTrackingParams.create(emptyMap())
                trackable?.let {
                    stateRelay.value?.currentContainer?.let { computedContainer ->
                        val eventBundle = computedContainer.analytics
                            .merge(it)
                            .merge(trackingParams)
                        containerAnalyticsService.trackEvent(
                            bundle = eventBundle,
                            eventKey = "click"
                        )
                    }
                }
                // A step transition, matched either by the type string or by the data class, only
                // requests the next step. It returns before the data dispatch below, so it never
                // reaches output.
                if (effect.action.type == "navigate_to_next_step" || effect.action.data is ICStepTransitionData) {
                    moveToNextStepRelay.accept(Unit)
                    return
                }
                when (val data = effect.action.data) {
                    is ICSendRequestData -> {
                        // state() reads this relay with switchMap, so a new send request replaces
                        // any result still pending from the previous one.
                        sendRequestRelay.accept(data)
                    }
                    is ICShareContentData -> {
                        // The share intent is built here and handed to output as a ShowShareIntent
                        // effect.
                        val intent = shareUseCase.shareIntent(data)
                        output(ICOrderSuccessEffect.ShowShareIntent(intent = intent))
                    }
                    is ICNavigateToOrderModel -> {
                        output(
                            ICOrderSuccessEffect.NavigateToOrder(
                                legacyOrderId = data.legacyOrderId,
                                isPickup = data.isPickup,
                                isMulti = data.isMulti,
                                hideCancelButton = data.hideCancelButton
                            )
                        )
                    }
                    is ICRenderReplacementContainerData -> {
                        output(ICOrderSuccessEffect.NavigateToPickReplacement(path = data.container.path))
                    }
                    is ICOpenDialogConfirmData -> {
                        // The confirm dialog is shown by pushing it into dialogRelay. Dismissing
                        // it posts a None dialog effect to clear it. When the user confirmed, it
                        // also posts the affirm action, or ICAction.EMPTY if there is none, as a
                        // new PerformAction.
                        val confirmEffectFactory = dialogFactory.confirm(
                            message = Text.value(data.subHeader),
                            title = Text.value(data.header),
                            primaryButtonText = Text.value(data.affirmButtonText),
                            secondaryButtonText = Text.value(data.rejectButtonText),
                            onDismiss = { confirmed ->
                                relay.post(ICOrderSuccessEffect.DialogEffect(ICDialogRenderModel.None))
                                if (confirmed) {
                                    val affirmAction = data.affirmAction ?: ICAction.EMPTY
                                    relay.post(ICOrderSuccessEffect.PerformAction(action = affirmAction))
                                }
                            }
                        )
                        dialogRelay.accept(confirmEffectFactory)
                    }
                    else -> {
                        output(ICOrderSuccessEffect.PassUnhandledAction(effect.action))
                    }
                }
            }
            is ICOrderSuccessEffect.ShowSnackbar -> {
                toastManager.showToast(effect.text)
            }
            is ICOrderSuccessEffect.SaveReplacementChoice -> {
                // state() switchMaps this relay into the repository request, so a newer choice
                // supersedes a save that is still pending.
                saveReplacementChoiceRelay.accept(effect.choice)
            }
            is ICOrderSuccessEffect.ShowReplacementEducationModal -> {
                // Show events carry the module with showModal set to true; the modal reducer still
                // needs an existing modal state before it will display it.
                educationModalEventRelay.accept(ICOrderSuccessModalShowEvent(effect.modalModule, true))
            }
            is ICOrderSuccessEffect.HideReplacementEducationModal -> {
                educationModalEventRelay.accept(ICOrderSuccessModalShowEvent(showModal = false))
            }
            is ICOrderSuccessEffect.DidYouForgetLoadingEffect -> {
                didYouForgetRequestRelay.accept(effect.lce)
            }
            is ICOrderSuccessEffect.DialogEffect -> {
                dialogRelay.accept(effect.dialogRenderModel)
            }
            else -> {
                // Every other effect type, Finish among them, reaches output unchanged.
                output(effect)
            }
        }
    }

    /**
     * Builds the stepper for a container. It returns null when the current step is blank or is
     * flow_complete. Reaching flow_complete also runs finishFlow immediately, as a side effect of
     * building the model.
     */
    private fun createStepperState(containerAndInput: Pair<ICComputedContainer<*>, Input>): ICOrderSuccessStepperRenderModel? {
        val container = containerAndInput.first
        val input = containerAndInput.second
        if (container.currentStep.isBlank()) {
            return null
        }
        val sendEffectToStream = { action: ICAction ->
            relay.post(ICOrderSuccessEffect.PerformAction(action = action))
        }
        // Labels and actions come from the first module whose data is stepper data. Without such a
        // module, resource strings are used, and the secondary callback and any non-final primary
        // callback are null.
        val data = container.rawContainer.modules.firstNotNullOfOrNull { it.data as? ICStepWizardStepperData }
        val steps = filteredSteps(container)
        // This is -1 when isStepAllowed filtered the current step out.
        val currentPosition: Int = steps.indexOf(container.currentStep)
        // flow_complete is not counted: the list [replacements, rating, flow_complete] gives a
        // count of 2.
        val stepCount = steps.count { step -> step != "flow_complete" }
        if (container.currentStep == "flow_complete") {
            finishFlow(container, input).invoke()
            return null
        }

        val label: String = data?.secondaryAction?.label ?: context.getString(R.string.ic__order_success_stepper_navigate_to_order)
        val secondaryAction = data?.secondaryAction?.action?.let {
            into(it, sendEffectToStream)
        }

        val secondLabel: String
        // The primary button finishes the flow when nextStep returns flow_complete. That happens
        // when flow_complete follows the current step, when the current step is the last allowed
        // one, or when the list is empty. Otherwise the button posts the configured primary
        // action.
        val primaryActionCallback = if (nextStep(container, steps) == "flow_complete") {
            secondLabel = data?.finalStepLabel ?: context.getString(R.string.ic__order_success_stepper_navigate_to_order)
            finishFlow(container, input)
        } else {
            secondLabel = data?.primaryAction?.label ?: context.getString(R.string.ic__order_success_stepper_next)
            data?.primaryAction?.action?.let {
                into(it, sendEffectToStream)
            }
        }
        // With idsVariant the stepper is a single row. The secondary label sits leading, and the
        // primary label plus an arrow icon sit trailing, with the icon carrying the primary
        // callback. This layout has no step index, no step count and no secondary click.
        return if (data != null && data.idsVariant) {
            val builder = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
            builder.leading(builder.label(data.secondaryLabel, TextColor.SECONDARY, R.font.ds_semibold))
            builder.trailing(
                builder.label(secondLabel, TextColor.ACTION, R.font.ds_semibold),
                Row.TrailingOption.Icon(IconResourceImpl(R.drawable.ds_arrow_right), Color.BRAND, primaryActionCallback),
                null
            )
            ICOrderSuccessStepperRenderModel.Ids(builder.build(""))
        } else {
            ICOrderSuccessStepperRenderModel.Default(
                leftText = label,
                rightText = secondLabel,
                stepIndex = currentPosition,
                onLeftClick = secondaryAction,
                onRightClick = primaryActionCallback,
                stepCount = stepCount
            )
        }
    }

    /**
     * Keeps, in graph order, the graph steps of the first stepper-data module that isStepAllowed
     * accepts. If there is no such module, the result is an empty list.
     */
    internal fun filteredSteps(container: ICComputedContainer<*>): List<String> {
        val data = container.rawContainer.modules.firstNotNullOfOrNull { it.data as? ICStepWizardStepperData }
        val allSteps = data?.graphSteps ?: emptyList()
        return allSteps.filter { isStepAllowed(container, it) }
    }

    /**
     * Returns the callback that ends the flow. If the first flow-complete module has a non-empty
     * action, the callback tracks a flow_complete step view, then consumes Finish, then consumes
     * that action. Otherwise it only consumes Finish. Both paths call consume directly with the
     * input's onEffect, so Finish reaches output before the action is handled.
     */
    private fun finishFlow(container: ICComputedContainer<*>, input: Input): () -> Unit {
        val modules = container.rawContainer.modules
        return modules.find { it.data is ICFlowComplete }?.let {
            val action = (it.data as ICFlowComplete).action
            // A null or empty action falls through to the callback that only finishes.
            if (action != null && action.isNotEmpty()) {
                action
            } else {
                null
            }
        }?.let {
            into(it) {
                containerAnalyticsService.trackFlowStepView(
                    container = container,
                    step = "flow_complete",
                    extras = emptyMap()
                )
                consume(ICOrderSuccessEffect.Finish, input.onEffect)
                consume(ICOrderSuccessEffect.PerformAction(it), input.onEffect)
            }
        } ?: ({
            consume(ICOrderSuccessEffect.Finish, input.onEffect)
            })
    }

    /**
     * Only replacements is gated. Every other step is allowed, as is any call with a null
     * container or a null step.
     */
    internal fun isStepAllowed(container: ICComputedContainer<*>?, step: String?): Boolean {
        if (container == null || step == null) {
            return true
        }
        return when (step) {
            "replacements" -> {
                val rootContainer = container.rawContainer
                // A shim module allows the step without checking any approvals.
                if (rootContainer.modules.any { it.data is ICGoldilocksReplacementsV4Shim }) {
                    return true
                }
                // The step needs at least one approval module, and every retailer items group
                // across all of them must have replacement pairs. Groups with 2 pairs and 0 pairs
                // give false. Approval modules with no groups at all give true, because all on an
                // empty list is true.
                val list = rootContainer.modules.map { it.data }.filterIsInstance<ICOrderSuccessReplacementApproval>()
                val replacements = list.flatMap { it.retailerItemsGroups }
                when {
                    list.isEmpty() -> false
                    else -> replacements.all { it.itemReplacementPairs.isNotEmpty() }
                }
            }
            else -> true
        }
    }

    /**
     * Returns the step after the container's current step, or "flow_complete" when there is none.
     */
    internal fun nextStep(container: ICComputedContainer<*>, graphSteps: List<String>): String {
        // Example over [a, b, c]: current b gives index 1, so c. Current c gives 3, which is
        // outside 0..2, so flow_complete. A current step not in the list gives -1 and so the first
        // step, a. An empty list always gives flow_complete.
        val currentStep = container.currentStep
        val indexOfCurrentStep = graphSteps.indexOf(currentStep)

        return when (val nextIndex = indexOfCurrentStep + 1) {
            in 0..graphSteps.lastIndex -> {
                graphSteps[nextIndex]
            }
            else -> "flow_complete"
        }
    }

    /**
     * The screen's render models: every source (container events, send requests, replacement
     * saves, education modal, did you forget loads, dialogs) becomes a state reducer, folded from
     * the default state; effects posted to the relay are consumed on the way and emit nothing.
     */
    internal fun state(input: Input): Observable<ICOrderSuccessRenderModel> {
        // Container loads follow the parameter stream for the input's path. Triggered actions go
        // back to relay as PerformAction effects, and each next-step request becomes a step
        // change.
        val containerEvents = containerFormula.state(
            loadContainerRequests = containerParamUseCase.parameterStream(input.containerPath),
            createSectionProviders = { sectionProviders.providers },
            onTriggeredAction = { action -> relay.post(ICOrderSuccessEffect.PerformAction(action)) },
            stepChanges = moveToNextStepRelay.flatMap(ICOrderSuccessNextStepMapper(this)),
        )

        // All sources are merged, so their reducers reach scan one at a time in arrival order.
        val reducers = Observable.merge(
            listOf<Observable<(ICOrderSuccessState) -> ICOrderSuccessState>>(
                containerEvents.map { buildFetchContainerReducer(it) },
                sendRequestRelay.switchMap(RequestMapper(sendRequestUseCase) { toastManager.showToast(it.message) }),
                saveReplacementChoiceRelay.switchMap { payload ->
                    saveReplacementChoiceUseCase.repository.replacementRequest(payload)
                        .map { buildReplacementChoiceSavedReducer(it.asUCT()) }
                },
                input.saveReplacementChoiceEvents.map { buildReplacementChoiceSavedReducer(it) },
                educationModalEventRelay.map { buildEducationModalReducer(it) },
                didYouForgetRequestRelay.map { lce -> { state: ICOrderSuccessState -> state.copy(didYouForgetLce = lce) } },
                dialogRelay.map(ICOrderSuccessDialogOrEmptyFunction.DialogEvents),
                relay.relay.flatMap { effect ->
                    consume(effect, input.onEffect)
                    // consume handles the effect as a side effect, and the inner source is empty.
                    // This branch therefore adds no reducers, and effects on relay.relay are
                    // handled only while the returned stream is subscribed.
                    Observable.empty<(ICOrderSuccessState) -> ICOrderSuccessState>()
                },
            )
        )

        // The generator builds stepper models through stepperViewFactory with this call's input,
        // sends its effects to relay, and turns modal dismissals into hide events.
        val renderModelGenerator = ICOrderSuccessRenderModelGenerator(
            stepperViewFactory = { container -> stepperViewFactory(container to input) },
            educationModalGenerator = ICEducationModalRenderModelGenerator(),
            onEffect = { effect -> relay.post(effect) },
            onDismissModal = { educationModalEventRelay.accept(ICOrderSuccessModalShowEvent(showModal = false)) },
        )

        // scan emits the default state first and then one state per reducer. Each state is stored
        // in stateRelay before it is rendered, so consume and the next-step mapper see the same
        // state the screen shows.
        return reducers
            .scan(ICOrderSuccessState(), ICOrderSuccessStateApply)
            .doOnNext(stateRelay)
            .map { renderModelGenerator.toRenderModel(it) }
    }
}
