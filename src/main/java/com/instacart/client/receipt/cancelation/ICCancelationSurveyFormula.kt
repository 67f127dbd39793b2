/*
 * Runs an order-cancellation survey screen: it loads a server-driven container for the order,
 * binds its survey-options module to a row formula, and lets the user pick a reason and attach a
 * comment to it. The chosen reason and the comments per reason live in State. The "send_request"
 * action adds them to the request params and pushes the request into a relay, whose stream is
 * subscribed in updates. While the request loads, the grid shows its loading state. Success stores
 * the returned order, shows a toast and closes the screen, and an error shows a toast and leaves
 * the screen open.
 */
package com.instacart.client.receipt.cancelation

import androidx.collection.ArrayMap
import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule.ICValue
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule.SurveyOption
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.sendRequest
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.pickup.view.ICPickupButtonContainerView
import com.instacart.client.receipt.cancelation.api.ICOrderResponse
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.BackCallback
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * Holds no mutable state of its own beyond the relay; all screen state is in State and is rebuilt
 * on each evaluate.
 */
class ICCancelationSurveyFormula(
    private val containerFormula: ICLoggedInContainerFormula,
    private val moduleFormula: ICCancelationSurveyRowFormula,
    private val orderRepo: ICOrderV2Repo,
    private val sendRequestUseCase: ICSendRequestUseCase,
    private val resources: ICResourceLocator,
    internal val analytics: ICContainerAnalyticsService
) : Formula<ICCancelationSurveyFormula.Input, ICCancelationSurveyFormula.State, ICCancelationSurveyRenderModel>() {
    /**
     * orderUuid is placed into the container path, and the two callbacks are how the formula
     * reports the request result and asks to be dismissed.
     */
    data class Input(
        val orderUuid: String,
        val onShowToast: (CharSequence) -> Unit,
        val onClose: () -> Unit
    )

    /**
     * sendRequestState starts as Content(Unit), meaning no request is in flight; it only becomes a
     * loading value while a request runs. comments holds at most one string per option value, and
     * a new save replaces the old one.
     */
    data class State(
        val selectedOptionValue: Option<ICValue> = Option.empty(),
        val sendRequestState: UCT<*> = Type.Content(Unit),
        val comments: Map<ICValue, String> = mapOf(),
        val showCommentForm: Option<SurveyOption> = Option.empty()
    )

    /**
     * option is used only for click analytics; the comment key comes from the form that is open.
     */
    data class SaveComment(val comment: CharSequence, val option: SurveyOption)

    /**
     * The relay belongs to the formula instance, so it is shared across evaluations, and because a
     * PublishRelay does not replay, a value accepted while nothing is subscribed is dropped.
     */
    private val sendRequestRelay = PublishRelay.create<ICSendRequestData>()
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCancelationSurveyRenderModel> {
        /**
         * switchMap drops the stream of an earlier request when a new one is pushed, so only the
         * latest request can update the order or the state.
         */
        val singleSendRequest = sendRequestRelay.switchMap { data ->
            sendRequestUseCase.sendRequest<ICOrderResponse>(data)
                .doOnNext { event ->
                    // Store the order returned by the request
                    when (val type = event.asLceType()) {
                        is Type.Loading.UnitType -> Unit
                        is Type.Content -> orderRepo.updateOrder(type.value.data)
                        is Type.Error.ThrowableType -> Unit
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
        }

        /**
         * Footer buttons send their actions here; action types with no handler registered below
         * get no callback from these handlers.
         */
        val actions = ICActionRouter.Builder()
            .apply {
                onType("dismiss_modal", context.callback {
                    transition {
                        if (ICLog.isDebugLoggingEnabled) ICLog.d("dismissing")
                        input.onClose()
                    }
                })

                onData("send_request", ICSendRequestData::class, context.eventCallback<ICSendRequestData> { data ->
                    transition {
                        // Pushing into the relay starts the request through the stream subscribed
                        // in updates; the transition itself changes no state. The chosen reason
                        // (and its comment) go with the request.
                        val reason = state.selectedOptionValue.orNull()
                        // With reason value "x" and comment "c" saved for it, params is {reason=x,
                        // comment=c}; with no comment it is {reason=x}; with no selection it is
                        // null and data is sent unchanged. Keys added here win over equal keys
                        // already in data.params.
                        val params = reason?.let { mapOf("reason" to it.value) + state.comments[it]?.let { comment -> mapOf("comment" to comment) }.orEmpty() }
                        sendRequestRelay.accept(if (params == null) data else data.copy(params = data.params + params))
                    }
                })
            }
            .build()

        /**
         * Changing the selection leaves the stored comments as they are, so switching back to an
         * option shows its earlier comment.
         */
        val onSelectOption = context.eventCallback<ICValue> { selectedValue ->
            transition(state.copy(selectedOptionValue = selectedValue.toOption()))
        }
        /**
         * Opens the comment form for the option and also selects it, so sending afterwards uses
         * this reason.
         */
        val onContinue = context.eventCallback<SurveyOption> {
            transition(state.copy(showCommentForm = it.toOption(), selectedOptionValue = it.value.toOption()))
        }

        val onDismissComments = context.callback {
            transition(state.copy(showCommentForm = Option.empty()))
        }

        /**
         * buildGrid reads the state of the current evaluation, so each row input gets the latest
         * selection and comments.
         */
        val container = context.child(
            containerFormula,
            ICLoggedInContainerFormula.Input(
                "next_gen/order_cancellation/${input.orderUuid}",
                buildGrid = {
                    val bindings = ArrayMap<String, ICContainerGrid.Binding<*, *>>()
                    bindings[ICModules.TYPE_SURVEY_OPTIONS_LIST.type] = ICContainerGrid.Binding(moduleFormula) { it: ICModuleInput<ICSurveyOptionsListModule> ->
                        ICCancelationSurveyRowFormula.Input(it, state.selectedOptionValue, state.comments, onSelectOption, onContinue)
                    }
                    ICContainerGrid(bindings)
                }
            )
        )

        /**
         * The comment is keyed by the option whose form is open; if no form is open, comments stay
         * the same, but the form state is still cleared. The click is tracked after the
         * transition, and only when the container has a survey-options module.
         */
        val updatedComments = context.eventCallback<SaveComment>("save comments") { event ->
            val key = state.showCommentForm.orNull()?.value
            transition(
                state.copy(
                    comments = key?.let { state.comments + Pair(key, event.comment.toString()) } ?: state.comments,
                    showCommentForm = Option.empty()
                )
            ) {
                container.currentContainer
                    ?.findModuleOfType(ICModules.TYPE_SURVEY_OPTIONS_LIST)
                    ?.let { module -> analytics.trackClickAction(module, event.option) }
            }
        }

        /**
         * This is null until the container has loaded a button-list module; then no buttons are
         * shown and footer clicks are not tracked.
         */
        val footerModule = container.currentContainer?.findModuleOfType(ICModules.TYPE_BUTTON_LIST)
        val showButton = footerModule?.data?.let {
            ICPickupButtonContainerView.RenderModel(it.buttons)
        }

        /**
         * The request state replaces the grid's content only while a request is loading; otherwise
         * the container's render model is passed through unchanged.
         */
        val gridRenderModel = container.gridRenderModel.let { containerRenderModel ->
            val requestState = state.sendRequestState
            when {
                // While the request is in flight, the grid reflects the request's loading or error state
                requestState.isLoading() -> {
                    // A grid error shows the grid error, and a grid that is still loading shows
                    // loading. If the grid has content and the request is loading, the grid shows
                    // loading. If both have content, the grid content is kept.
                    val content: UCT<ICContainerGridContent> = when (val gridType = containerRenderModel.content.asLceType()) {
                        is Type.Loading.UnitType, is Type.Content -> when (val requestType = requestState.asLceType()) {
                            is Type.Loading.UnitType, is Type.Content -> {
                                val combined: UC<ICContainerGridContent> = when {
                                    gridType is Type.Loading.UnitType -> gridType
                                    requestType is Type.Loading.UnitType -> requestType
                                    else -> Type.Content((gridType as Type.Content<ICContainerGridContent>).value)
                                }
                                combined.asUCT()
                            }
                            is Type.Error.ThrowableType -> requestType
                            else -> throw IllegalStateException("this should not happen: $requestType")
                        }
                        is Type.Error.ThrowableType -> gridType
                        else -> throw IllegalStateException("this should not happen: $gridType")
                    }
                    ICContainerGridRenderModel(content)
                }
                else -> containerRenderModel
            }
        }

        /**
         * The comment form model exists only while showCommentForm is defined, and it is prefilled
         * with that option's saved comment or an empty string.
         */
        return Evaluation(
            ICCancelationSurveyRenderModel(
                gridRenderModel,
                state.showCommentForm.orNull()?.let { selectedOption ->
                    ICCommentsRenderModel(
                        state.comments[selectedOption.value] ?: "",
                        { comment: CharSequence -> updatedComments(SaveComment(comment, selectedOption)) },
                        selectedOption.freeformDefaultText,
                        onDismissComments
                    )
                },
                showButton,
                { action: ICAction ->
                    if (footerModule != null) {
                        // The click is tracked before routing, so it is logged even when routing
                        // closes the screen.
                        analytics.trackClickAction(footerModule, action)
                    }
                    actions.route(action)
                },
                BackCallback {
                    // Returning true consumes the back press to close the comment form; false lets
                    // the back press go to the host.
                    if (state.showCommentForm.isDefined()) {
                        onDismissComments()
                        true
                    } else {
                        false
                    }
                }
            ),
            context.updates {
                // Loading events are stored so the grid shows loading. On success the state is not
                // reset, because the screen is closed. On error, sendRequestState goes back to
                // Content(Unit), which ends the loading display, and the toast uses the error's
                // message, falling back to the default error text.
                onEvent(RxStream.fromObservable { singleSendRequest }) { event ->
                    when (val type = event.asLceType()) {
                        is Type.Loading.UnitType -> transition(state.copy(sendRequestState = event))
                        is Type.Content -> transition {
                            input.onShowToast(resources.getString(R.string.ic_order_cancelation_confirmation))
                            input.onClose()
                        }
                        is Type.Error.ThrowableType -> transition(state.copy(sendRequestState = Type.Content(Unit))) {
                            input.onShowToast(type.value.errorMessage(resources.getString(R.string.ic__core_text_default_error)))
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        )
    }
}
