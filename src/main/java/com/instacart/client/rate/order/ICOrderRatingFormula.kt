/*
 * Runs the order-rating screen as a RenderLoop. A server-driven container stream, a save-rating
 * request stream, a step-completion request stream and the logged-in configuration all feed
 * events.reduce, which produces state and effects. onEffect handles each effect in one of three
 * ways: it calls the host's Input callbacks (close, navigate, dialogs), pushes onto the relays
 * that feed those request and step streams, or feeds a new event back into bridge.events. Server
 * actions inside effects are dispatched by type through an ICActionRouter built for each loop, and
 * every new state is published to bridge.store.stateRelay.
 */
package com.instacart.client.rate.order

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICNavigateToOrderRatingConfirmationData
import com.instacart.client.api.action.ICNavigateToReportIssuesData
import com.instacart.client.api.action.ICPromptForRatingComments
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.ICShowRatingCommentsData
import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.confirmation.ICOrderRatingConfirmationContract
import com.instacart.client.rate.issues.ICOrderIssuesContract
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.instacart.client.rate.order.reduce.ICNavigateToConfirmation
import com.instacart.client.rate.order.reduce.ICNavigateToOrderIssues
import com.instacart.client.rate.order.reduce.ICRatingOptionData
import com.instacart.client.rate.order.reduce.ICSaveRatingEvent
import com.instacart.client.rate.order.reduce.ICShowComments
import com.instacart.client.rate.order.replacements.ICReplacementRating
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.mapContentUCT
import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

/**
 * Holds no mutable state of its own; the relays, router and render model generator are created
 * fresh in each createRenderLoop call and shared only within that loop.
 */
class ICOrderRatingFormula(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val containerFormula: ICContainerRxFormula,
    private val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    private val sectionProviders: ICOrderRatingSectionProviders,
    private val bridge: ICOrderRatingBridge,
    private val sendRequestUseCase: ICSendRequestUseCase,
    private val analytics: ICOrderRatingAnalytics,
    private val dialogFactory: ICDialogRenderModelFactory,
) : RenderFormula<ICOrderRatingFormula.Input, ICOrderRatingState, ICOrderRatingEffect, ICOrderRatingRenderModel> {
    /**
     * Host-supplied identifiers and callbacks; orderUuid selects the container path, sourceType is
     * attached to analytics, and the lambdas are how effects leave the formula.
     */
    data class Input(
        val orderId: String,
        val orderUuid: String,
        val sourceType: String,
        val onClose: () -> Unit,
        val onCloseKeyboard: () -> Unit,
        val onShowConfirmationDialog: (ICDialogRenderModel<*>) -> Unit,
        val onNavigateToConfirmationScreen: (ICOrderRatingConfirmationContract) -> Unit,
        val onNavigateToOrderIssuesScreen: (ICOrderIssuesContract, Boolean) -> Unit
    )

    /**
     * switchMap drops the in-flight request when a newer rating is sent, so only the latest
     * selection's result reaches the reducer. The response is emitted with the rating option of the
     * original pair, so the reducer sees which rating option the result belongs to.
     */
    private fun sendSaveRatingRequest(relay: Observable<Pair<ICSendRequestData, ICRatingOptionData>>) =
        relay.switchMap { model ->
            val action = model.first
            /**
             * The request's path, params and method come straight from the server-sent action, and
             * the response is always read as ICRatingDetails.
             */
            ICLceUtils.fromSingle {
                sendRequestUseCase.requestSingle(action.path, action.params, action.method, ICRatingDetails::class.java)
            }.map { ICSaveRatingEvent(it, model.second) }
        }

    /**
     * The reified T lets each caller choose the response class. Because of switchMap, a newer
     * emission drops the result of any request still in flight on the same relay.
     */
    private inline fun <reified T : Any> sendRequest(relay: Observable<ICSendRequestData>) =
        relay.switchMap { action ->
            ICLceUtils.fromSingle {
                sendRequestUseCase.requestSingle(action.path, action.params, action.method, T::class.java)
            }
        }

    /**
     * Maps server action type strings to bridge events; onData handlers receive the action payload
     * read as the given class, while onType handlers ignore any payload.
     */
    private fun createActionRouter(events: ICOrderRatingStateEvents, input: Input): ICActionRouter {
        return ICActionRouter.Builder().apply {
            onType("navigate_to_prev_step") {
                events.onStepperBack.accept(Unit)
            }
            onType("navigate_to_next_step") {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("next")
                }
                events.onStepperNext.accept(Unit)
            }
            // Only hands the data to the reducer; the request itself goes out later, when a
            // SendSaveReplacementRatingRequest effect pushes it onto
            // sendStepCompletionRequestRelay.
            onData("send_replacement_request", ICSendRequestData::class) { action ->
                events.onPrepareToSendReplacementRatingsRequest.accept(action)
            }
            // Input is bundled in so the reducer has the order identifiers and callbacks when it
            // builds the issues contract.
            onData("navigate_to_order_issues", ICNavigateToReportIssuesData::class) { action ->
                events.onNavigateToOrderIssues.accept(ICNavigateToOrderIssues(action, input))
            }
            onData("navigate_to_order_rating_confirmation", ICNavigateToOrderRatingConfirmationData::class) { action ->
                events.onNavigateToConfirmation.accept(ICNavigateToConfirmation(action, input))
            }
            onType("dismiss_modal") {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("dismissing")
                }
                events.onDone.accept(Unit)
            }
            // The leading false marks a user-opened comments screen, as opposed to the prompted
            // variants below, which pass true.
            onData("show_rating_comments", ICShowRatingCommentsData::class) { action ->
                events.onShowComments(
                    ICShowComments(
                        false,
                        doneButtonLabel = action.buttonLabel,
                        trackingEventNames = action.trackingEventNames,
                        trackingParams = action.trackingParams
                    )
                )
            }
            onData("prompt_for_rating_comments", ICPromptForRatingComments::class) { action ->
                events.onShowComments(
                    ICShowComments(
                        true,
                        doneButtonLabel = action.buttonLabel,
                        trackingEventNames = action.trackingEventNames,
                        trackingParams = action.trackingParams
                    )
                )
            }
            // Positional form: compared with the named calls above, it also passes false and true
            // in the second and fourth slots, and trackingParams comes before trackingEventNames
            // here.
            onData("automatic_prompt_for_rating_comments", ICPromptForRatingComments::class) { action ->
                events.onShowComments(
                    ICShowComments(true, false, action.buttonLabel, true, action.trackingParams, action.trackingEventNames)
                )
            }
            // Closes through the host directly, bypassing onDone and onRequestClose, so the
            // reducer is not told about this exit.
            onType("ratings_exit_without_saving") {
                input.onClose()
            }
            // Only logs; a selection is saved through SendSaveRatingRequest effects, not through
            // this router entry.
            onType("select_rating") {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("rating selected only, no save request fired")
                }
            }
            // Registered so the router accepts this type. The tracking itself has already happened
            // in onEffect, which calls analytics.trackAction before routing.
            onType("analytics/track_event") {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("moving to next step, no sendRequestData")
                }
            }
        }.build()
    }

    override fun createRenderLoop(input: Input): RenderLoop<ICOrderRatingState, ICOrderRatingEffect, ICOrderRatingRenderModel> {
        ICLog.i("Order rating formula init for input: orderId:${input.orderId}, orderUuid:${input.orderUuid}, sourceType:${input.sourceType}")
        val sendRatingRequestRelay = PublishRelay.create<Pair<ICSendRequestData, ICRatingOptionData>>()
        val sendStepCompletionRequestRelay = PublishRelay.create<ICSendRequestData>()
        val moveToStepRelay = PublishRelay.create<String>()

        // The container is loaded per order from its uuid. Step changes come back in through
        // moveToStepRelay, which MovedToStep effects feed.
        val containerLoadEvents = containerFormula
            .state(
                containerParamUseCase.parameterStream("next_gen/order_rating/${input.orderUuid}"),
                { sectionProviders.providers },
                analyticsStrategy = analytics.strategy(input),
                stepChanges = moveToStepRelay,
                containerOverrides = { container ->
                    // Falls back to the first step when the current step is not allowed.
                    container.copy(
                        currentStep = if (isStepAllowed(container, container.currentStep)) {
                            container.currentStep
                        } else {
                            extractFirstStep(container, container.currentStep)
                        }
                    )
                }
            )

        val saveRatingStream = sendSaveRatingRequest(sendRatingRequestRelay)

        // The empty lambda maps any response content to Unit, so the reducer learns only the
        // request's outcome, not its body.
        val saveReplacementRatingsStream = sendRequest<Any>(sendStepCompletionRequestRelay).mapContentUCT { }

        val loggedInConfigurationModelStream = loggedInConfigurationFormula.toObservable()

        // The router, the render model generator and onEffect all share this one events object, so
        // user input and effect follow-ups reach the same reducer.
        val events = bridge.events
        val actionRouter = createActionRouter(events, input)
        val renderModelGenerator = ICOrderRatingRenderModelGenerator(events)

        // Starts from a default ICOrderRatingState until the input streams emit.
        return RenderLoop(
            ICOrderRatingState(),
            events.reduce(
                onContainerLoadEvent = containerLoadEvents,
                onSendStepCompletionEvent = saveReplacementRatingsStream,
                onSaveRatingEvent = saveRatingStream,
                onAppConfigurationEvent = loggedInConfigurationModelStream
            ),
            renderModelGenerator,
            onEffect = { effect ->
                when (effect) {
                    is ICOrderRatingEffect.Action -> {
                        // Tracking runs before routing, so every routed action is tracked,
                        // including types the router only logs.
                        analytics.trackAction(effect.action, effect.module, input.sourceType)
                        actionRouter.route(effect.action)
                    }
                    is ICOrderRatingEffect.OnCommentsSaved -> {
                        // Folds the saved-comment effect into the module's analytics bundle and
                        // sends it as a "save" event.
                        val bundle = effect.module.analytics.merge(effect)
                        analytics.containerAnalyticsTracker.trackEvent(bundle, "save")
                    }
                    is ICOrderRatingEffect.ShowCommentsDismissDialog -> {
                        // If the onDismiss flag is true, the comments screen closes through the
                        // same event CloseCommentsScreen uses; a false flag leaves it open.
                        input.onShowConfirmationDialog.invoke(dialogFactory.confirm(
                            message = ResourceText(R.string.ic__rate_dialog_dismiss_body),
                            title = ResourceText(R.string.ic__rate_dialog_dismiss_title),
                            primaryButtonText = ResourceText(R.string.ic__rate_dialog_dismiss_yes),
                            secondaryButtonText = ResourceText(R.string.ic__rate_dialog_dismiss_no),
                            onDismiss = {
                                if (it) {
                                    events.onCloseCommentsScreen.accept("")
                                }
                            }))
                    }
                    is ICOrderRatingEffect.ShowConfirmDialog -> {
                        // The action that opened the dialog is tracked when the dialog is shown,
                        // before the user has answered.
                        analytics.trackAction(effect.computedAction.action, effect.computedAction.module, input.sourceType)
                        input.onShowConfirmationDialog.invoke(dialogFactory.confirm(
                            title = Text.value(effect.data.header),
                            message = Text.value(effect.data.subHeader),
                            primaryButtonText = Text.value(effect.data.affirmButtonText),
                            secondaryButtonText = Text.value(effect.data.rejectButtonText),
                            onDismiss = {
                                if (it) {
                                    // Confirming re-enters the reducer as a new ICComputedAction
                                    // with the original module, so it is handled like any other
                                    // server action.
                                    val action = effect.data.affirmAction
                                    val module = effect.computedAction.module
                                    if (action != null) {
                                        events.onAction.accept(ICComputedAction(action, module))
                                    } else {
                                        // A missing affirmAction is only logged; the dialog still
                                        // closes and no event is sent.
                                        val error = "Unable to show uncomplete positive action for effect $effect"
                                        ICLog.e(error)
                                    }
                                }
                            }))
                    }
                    is ICOrderRatingEffect.CloseCommentsScreen -> events.onCloseCommentsScreen.accept("")
                    is ICOrderRatingEffect.RequestClose -> {
                        events.onRequestClose.accept(Unit)
                    }
                    is ICOrderRatingEffect.Close -> {
                        input.onClose()
                    }
                    is ICOrderRatingEffect.ReplacementRatingChanged -> {
                        val sourceType = input.sourceType
                        // Encodes the rating as a number for analytics: for example, a BAD rating
                        // sends source1 = -1 along with source2 = sourceType.
                        val onlineStore = when (effect.rating) {
                            ICReplacementRating.NONE -> 0
                            ICReplacementRating.GOOD -> 1
                            ICReplacementRating.BAD -> -1
                        }
                        analytics.containerAnalyticsTracker.trackEvent(
                            effect.data.analytics,
                            "click",
                            mapOf("source1" to onlineStore, "source2" to sourceType)
                        )
                    }
                    is ICOrderRatingEffect.StepComplete -> {
                        // The step advance is left to the reducer, which decides which step comes
                        // next.
                        events.onMoveToNextStep.accept(Unit)
                    }
                    is ICOrderRatingEffect.MovedToStep -> {
                        // Passes the step to containerFormula's stepChanges stream, so the
                        // container's current step follows the reducer.
                        moveToStepRelay.accept(effect.step)
                    }
                    is ICOrderRatingEffect.SendSaveRatingRequest -> {
                        // Pairing the request with its rating option lets the response be matched
                        // to that option. Tracking happens only when the option carries a
                        // computedAction.
                        sendRatingRequestRelay.accept(Pair(effect.sendRequestData, effect.rating))
                        effect.rating.computedAction?.let { analytics.trackAction(it.action, it.module, input.sourceType) }
                    }
                    is ICOrderRatingEffect.SendPillRequest -> {
                        // Pill and replacement submissions share this relay, so through
                        // sendRequest's switchMap a later submission drops the earlier one's
                        // pending result.
                        sendStepCompletionRequestRelay.accept(effect.sendRequestData)
                        analytics.trackCustomAction(effect.action, input.sourceType, "submit")
                    }
                    is ICOrderRatingEffect.SendSaveReplacementRatingRequest -> {
                        sendStepCompletionRequestRelay.accept(effect.sendRequestData)
                        analytics.trackCustomAction(effect.computedAction, input.sourceType, "submit")
                    }
                    is ICOrderRatingEffect.NavigateToRatingConfirmationScreen -> {
                        input.onNavigateToConfirmationScreen.invoke(effect.contract)
                    }
                    is ICOrderRatingEffect.NavigateToOrderIssuesScreen -> {
                        // The boolean is passed through to the host, which chooses the
                        // order-issues flow from it.
                        input.onNavigateToOrderIssuesScreen.invoke(effect.contract, effect.useNewOrderIssues)
                    }
                    is ICOrderRatingEffect.StepBack -> events.onStepperBack.accept(Unit)
                    is ICOrderRatingEffect.StepNext -> events.onStepperNext.accept(Unit)
                    is ICOrderRatingEffect.CloseKeyboard -> {
                        // Delegated to the host, since the formula has no view access.
                        input.onCloseKeyboard()
                    }
                }
            },
            onStateChanged = { bridge.store.stateRelay.accept(it) }
        )
    }
}
