/*
 * Runs a multi-step returns flow and keeps in State the current step, a back stack of earlier
 * steps, the item and reason selections, an open policy sheet, a pending request and a confirm
 * dialog. Actions from the server-driven container are routed by type string: some become State
 * transitions and some call Input navigation callbacks. Moving forward pushes the current step
 * onto the stack and emits the new step on moveToStepRelay, which the wrapped container reads as
 * its step changes. Each evaluation runs child formulas for the container grid, the reason
 * selector and the policy sheet, and passes their outputs to the render-model generator. A request
 * stored in sendRequest runs as an Rx update, and its progress is written to sendRequestState.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICNavigateToCustomerSupport
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.action.ICOpenMapsData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.ICStepTransitionToStepActionData
import com.instacart.client.api.returns.ICReturnPolicyActionData
import androidx.collection.ArrayMap
import com.instacart.client.api.returns.ICReturnConfirmationData
import com.instacart.client.api.returns.ICReturnsModules
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.containers.ICContainerKeepScrollStateStrategy
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.returns.ICReturnItemsState
import com.instacart.client.returns.ICReturnsRenderModelGenerator
import com.instacart.client.returns.core.ICReturnsRenderModel
import com.instacart.client.returns.core.policy.ICReturnPolicyFormula
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxAction
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import com.instacart.client.starmarket.R

/**
 * The relay and the reconfigured container are instance fields, not State, so every evaluation of
 * one instance emits into the same step stream.
 */
class ICReturnsFormulaV3(
    formula: ICLoggedInContainerFormula,
    internal val resourceLocator: ICResourceLocator,
    private val rowsFactory: ICReturnsRowFactory,
    private val returnReasonsFormula: ICReturnReasonSelectorFormula,
    private val returnPolicyFormula: ICReturnPolicyFormula,
    internal val sendRequestUseCase: ICSendRequestUseCase,
    private val generator: ICReturnsRenderModelGenerator
) : Formula<ICReturnsFormulaV3.Input, ICReturnsFormulaV3.State, ICReturnsRenderModel>() {

    /**
     * Emits a step name on every forward transition and on each back step taken from the stack, so
     * the container follows the flow's step.
     */
    internal val moveToStepRelay = PublishRelay.create<String>()

    /**
     * Reconfigured once at construction, and this instance, not the injected one, is the one
     * evaluate hosts as a child.
     */
    private val containerFormula: ICLoggedInContainerFormula = formula.updateConfiguration(
        ICContainerFormula.Configuration(
            keepScrollStateStrategy = ICContainerKeepScrollStateStrategy.scrollToTopOnNewStep(),
            stepChanges = moveToStepRelay
        )
    )

    /**
     * The callbacks are how the flow leaves the screen; openMaps receives the address, the maps
     * URL and a localized error string, in that order.
     */
    data class Input(
        val containerPath: String,
        val close: () -> Unit,
        val openUrl: (String) -> Unit,
        val openReceipt: (String) -> Unit,
        val openMaps: (String, String, String) -> Unit,
        val contactSupport: (String) -> Unit,
        val navigateToReturn: () -> Unit
    )

    /**
     * sendRequestState starts as Content(Unit), so before any request it reads as settled content
     * rather than loading.
     */
    data class State(
        val step: String = "",
        val stepStack: List<String> = emptyList(),
        val itemSelectionState: ICReturnItemsState = ICReturnItemsState.EMPTY,
        val reasonSelectionState: ICReturnReasonSelectorConfig? = null,
        val returnPolicyData: ICReturnPolicyActionData? = null,
        val sendRequest: ICSendRequestData? = null,
        val sendRequestState: UCT<Unit> = Type.Content(Unit),
        val dialogConfirmData: ICOpenDialogConfirmData? = null,
        val triggeredActionRequest: ICSendRequestData? = null
    )

    override fun initialState(input: Input): State {
        return State()
    }

    // Moves to the last step on the stack, or returns null when there is none.
    internal fun stepBack(state: State): State? {
        // Example: with step c and stack [a, b], the result is step b with stack [a]. The list is
        // copied before removeAt, so the earlier State's list is left unchanged.
        return state.stepStack.lastOrNull()?.let { newStep ->
            state.copy(step = newStep, stepStack = state.stepStack.toMutableList().apply { removeAt(lastIndex) })
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICReturnsRenderModel> {
        // Handlers wrapped in context.eventCallback change State; the plain lambdas only call
        // Input callbacks and cause no transition.
        val actionRouter = ICActionRouter.Builder().apply {
            onData(
                "step_transition_to_step",
                ICStepTransitionToStepActionData::class,
                context.eventCallback<ICStepTransitionToStepActionData> { data ->
                    transition(state.copy(step = data.stepName, stepStack = state.stepStack + state.step)) {
                        moveToStepRelay.accept(data.stepName)
                    }
                }
            )
            // Storing the data opens the policy sheet. It stays open until the policy child's
            // dismiss callback or the back callback clears it.
            onData(
                "show_return_policy",
                ICReturnPolicyActionData::class,
                context.eventCallback<ICReturnPolicyActionData> { data ->
                    transition(state.copy(returnPolicyData = data))
                }
            )
            // Receipt and URL actions share a data type and differ only in which Input callback
            // gets the URL.
            onData("show_receipt", ICNavigateToUrlData::class) { data -> input.openReceipt(data.url) }
            onData("navigate_to_url", ICNavigateToUrlData::class) { data -> input.openUrl(data.url) }
            onData("open_maps", ICOpenMapsData::class) { data ->
                input.openMaps(data.address, data.googleMapsUrl, resourceLocator.getString(R.string.ic__maps_error))
            }
            // Storing the request starts the network call in the updates block below.
            onData(
                "send_request",
                ICSendRequestData::class,
                context.eventCallback<ICSendRequestData> { data ->
                    transition(state.copy(sendRequest = data))
                }
            )
            // Cancel behaves exactly like send_request: it stores its data in sendRequest and so
            // starts the same request update.
            onData(
                "cancel_returns",
                ICSendRequestData::class,
                context.eventCallback<ICSendRequestData> { data ->
                    transition(state.copy(sendRequest = data))
                }
            )
            // The dialog data stays set until the dismiss callback passed to the generator clears
            // it.
            onData(
                "open_dialog_confirm",
                ICOpenDialogConfirmData::class,
                context.eventCallback<ICOpenDialogConfirmData> { data ->
                    transition(state.copy(dialogConfirmData = data))
                }
            )
            // Close and navigate_to_return go straight to Input and leave State untouched.
            onType("close_nested_container") { input.close() }
            onData("navigate_to_customer_support", ICNavigateToCustomerSupport::class) { data ->
                input.contactSupport(data.menuKey)
            }
            onType("navigate_to_return") { input.navigateToReturn() }
        }.build()

        // Handles actions the container reports through its first callback, separately from
        // selected actions. Its send_request goes to triggeredActionRequest rather than
        // sendRequest, so it does not start the request update below.
        val triggeredActionRouter = ICActionRouter.Builder().apply {
            onData(
                "send_request",
                ICSendRequestData::class,
                context.eventCallback<ICSendRequestData> { data ->
                    transition(state.copy(triggeredActionRequest = data))
                }
            )
        }.build()

        // Passed into the items module mapper, so edits made in the items module come back through
        // State to both the items and the details modules.
        val onItemSelectionChanged = context.eventCallback<ICReturnItemsState> { itemSelectionState ->
            transition(state.copy(itemSelectionState = itemSelectionState))
        }
        // Setting a config opens the reason selector; the selector's callbacks set it back to
        // null.
        val onShowReturnReason = context.eventCallback<ICReturnReasonSelectorConfig> { reasonSelectionState ->
            transition(state.copy(reasonSelectionState = reasonSelectionState))
        }
        // The grid binds each returns module type string to a formula and an input mapper. The
        // confirmation module gets its module data unchanged. The container's first callback is
        // routed through triggeredActionRouter and its second through actionRouter.
        val containerEvent = context.child(
            formula = containerFormula,
            input = ICLoggedInContainerFormula.Input(
                input.containerPath,
                buildGrid = {
                    // Each returns module type is rendered by its own module formula.
                    val bindings = ArrayMap<String, ICContainerGrid.Binding<*, *>>()
                    bindings[ICReturnsModules.TYPE_RETURNS_ITEMS.type] = ICContainerGrid.Binding(
                        rowsFactory.returnItemsFormula,
                        ItemsModuleInputMapper(state.itemSelectionState, onItemSelectionChanged, onShowReturnReason)
                    )
                    bindings[ICReturnsModules.TYPE_RETURNS_DETAILS.type] = ICContainerGrid.Binding(
                        rowsFactory.returnDetailsFormula,
                        ItemsDetailsModuleInputMapper(state.itemSelectionState)
                    )
                    bindings[ICReturnsModules.TYPE_RETURNS_CONFIRMATION.type] = ICContainerGrid.Binding(rowsFactory.returnConfirmationFormula) { it: ICModuleInput<ICReturnConfirmationData> ->
                        it.module
                    }
                    ICContainerGrid(bindings)
                },
                callbacks = ICContainerFormula.Callbacks(
                    context.eventCallback { action -> transition { triggeredActionRouter.route(action) } },
                    context.eventCallback { selected -> transition { actionRouter.route(selected.action) } }
                )
            )
        )

        // Both callbacks clear reasonSelectionState, so anything the selector reports closes it.
        val returnReasonSelection = context.child(
            formula = returnReasonsFormula,
            input = ICReturnReasonSelectorFormula.Input(
                state.reasonSelectionState,
                context.callback { transition(state.copy(reasonSelectionState = null)) },
                context.eventCallback { transition(state.copy(reasonSelectionState = null)) }
            )
        )

        // Converts the API policy data into the child's own type, or null when no policy is open;
        // the child's callback clears it.
        val returnPolicyRenderModel = context.child(
            formula = returnPolicyFormula,
            input = ICReturnPolicyFormula.Input(
                state.returnPolicyData?.let {
                    // Each detail maps one-to-one, keeping only its title and content.
                    ICReturnPolicyFormula.ICReturnPolicyData(
                        title = it.title,
                        details = it.details.map { detail ->
                            ICReturnPolicyFormula.ICReturnPolicyData.PolicyDetail(
                                title = detail.title,
                                content = detail.content
                            )
                        }
                    )
                },
                context.callback { transition(state.copy(returnPolicyData = null)) }
            )
        )

        // Actions raised from the render model go through the same actionRouter as container
        // selections.
        val renderModel = generator.toRenderModel(
            state,
            containerEvent,
            { actionRouter.route(it) },
            // Back closes open overlays first, then walks back through the step stack.
            context.callback {
                // Branch order sets priority. On the return_confirmation step, back closes the
                // screen even if an overlay is open.
                when {
                    state.step == "return_confirmation" -> {
                        transition { input.close() }
                    }
                    // If both the policy and the reason selector are set, the first back closes
                    // only the policy, and a second back closes the selector.
                    state.returnPolicyData != null -> {
                        transition(state.copy(returnPolicyData = null))
                    }
                    state.reasonSelectionState != null -> {
                        transition(state.copy(reasonSelectionState = null))
                    }
                    else -> {
                        // With no overlay open, back pops the stack. Example: step c with stack
                        // [a] moves to a and emits a.
                        when (val newState = stepBack(state)) {
                            // An empty stack means the flow is at its first step, so back closes
                            // the screen.
                            null -> transition { input.close() }
                            else -> transition(newState) { moveToStepRelay.accept(newState.step) }
                        }
                    }
                }
            },
            context.callback { transition(state.copy(dialogConfirmData = null)) },
            returnReasonSelection,
            returnPolicyRenderModel
        )

        // Runs only while sendRequest is set; nothing in this file clears it.
        val updates = context.updates {
            val request = state.sendRequest
            if (request != null) {
                // The key ties the running stream to this request value, so a new request value
                // replaces the old stream. The completable is mapped to a Unit single and turned
                // into a UCT stream, and each emission is stored as sendRequestState.
                RxAction.fromObservable(key = request) { sendRequestUseCase.requestCompletable(request.path, request.params, request.method).toSingleDefault(Unit).toUCT() }.onEvent { requestState ->
                    transition(state.copy(sendRequestState = requestState))
                }
            }
        }

        // Returns the render model together with the request update, so the update runs alongside
        // rendering.
        return Evaluation(renderModel, updates)
    }

}
