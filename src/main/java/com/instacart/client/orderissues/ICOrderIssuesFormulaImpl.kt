/*
 * Runs a multi-step order-issues flow as a Formula state machine whose state is a back stack of
 * steps. evaluate renders the child formula for the top step and gives it callbacks that push,
 * replace or pop steps. A child's callback passes a page variant, an issue variant and an updated
 * customer request to nextState, which picks the next step. A SUBMIT variant instead stores the
 * request in submitCustomerRequest, which starts a repository stream in evaluate's updates; its
 * result pushes a confirmation step, ends the flow, or clears the request and shows a toast.
 * Analytics and the host callbacks in input run only as transition effects.
 */
package com.instacart.client.orderissues

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.orderissues.chat.ICOrderIssuesChatFormula
import com.instacart.client.orderissues.confirmation.ICOrderIssuesConfirmationFormula
import com.instacart.client.orderissues.feedback.ICOrderIssuesFeedbackFormula
import com.instacart.client.orderissues.itemselection.ICOrderIssuesItemSelectionFormula
import com.instacart.client.orderissues.optionselection.ICOrderIssuesOptionSelectionFormula
import com.instacart.client.orderissues.refund.ICOrderIssuesRefundFormula
import com.instacart.client.orderissues.requestconfirmation.ICOrderIssuesCustomerRequestConfirmationFormula
import com.instacart.client.orderissues.topics.ICOrderIssuesTopicsFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrBlank
import com.pelvora.lce.Type

internal class ICOrderIssuesFormulaImpl(
    private val analytics: ICOrderIssuesAnalytics,
    private val loggedInConfigFormula: ICLoggedInConfigurationFormula,
    private val resourceLocator: ICResourceLocator,
    private val repo: ICOrderIssuesCustomerRequestRepo,
    private val topicsFormula: ICOrderIssuesTopicsFormula,
    private val feedbackFormula: ICOrderIssuesFeedbackFormula,
    private val itemSelectionFormula: ICOrderIssuesItemSelectionFormula,
    private val chatFormula: ICOrderIssuesChatFormula,
    private val refundFormula: ICOrderIssuesRefundFormula,
    private val optionsFormula: ICOrderIssuesOptionSelectionFormula,
    private val confirmationFormula: ICOrderIssuesConfirmationFormula,
    private val customerRequestConfirmationFormula: ICOrderIssuesCustomerRequestConfirmationFormula
) : Formula<ICOrderIssuesFormula.Input, ICOrderIssuesFormulaImpl.State, ICOrderIssuesRenderModel>(), ICOrderIssuesFormula {

    /**
     * submitCustomerRequest being non-null marks a pending submission: every child that takes
     * showLoading gets true, and the repository stream in evaluate stays declared. It is set or
     * cleared only through nextState or the stream's error branch.
     */
    data class State(
        val backStack: List<ICOrderIssuesStep> = listOf(ICOrderIssuesStep.Topics),
        val title: String? = null,
        /**
         * We increment this value each time we want to close the keyboard to let UI know it should do it.
         */
        val closeKeyboard: Int? = null,
        val submitCustomerRequest: ICOrderIssuesCustomerRequestRepo.CustomerRequest? = null
    ) {
        /**
         * backStack.last() throws on an empty list. The transitions here never empty it: the stack
         * starts with Topics, pushes append, replaceCurrentStep keeps the size, and back is
         * offered only when the size is above one.
         */
        val current: ICOrderIssuesStep
            get() = backStack.last()
    }

    /**
     * Input is ignored, so every flow opens on the Topics step with no title, no keyboard signal
     * and nothing pending.
     */
    override fun initialState(input: ICOrderIssuesFormula.Input): State = State()

    override fun Snapshot<ICOrderIssuesFormula.Input, State>.evaluate(): Evaluation<ICOrderIssuesRenderModel> {
        // The logged-in configuration is evaluated as a child on every pass. contentOrNull yields
        // null until its content arrives, so the cache key below changes once the configuration
        // loads.
        val loggedInConfigOutput = context.child(loggedInConfigFormula)
        val config = loggedInConfigOutput.event.contentOrNull()
        val bundleCacheKey = config?.bundle?.cacheKey ?: ""
        // Every child gets this same key. For a bundle cache key "b1" and order id "42" it is
        // "b1-42", so a new bundle or order gives the children a new key.
        val formulaKey = "$bundleCacheKey-${input.orderId}"
        // Picks the child for the top step only; lower steps are not evaluated. Each child's
        // callback captures `current`, the smart-cast step, so the customer request it extends is
        // the one stored on that step. Topics starts a new request from the order id and topic
        // issue variant and supplies the order items later steps inherit. Finish and Error have no
        // child and build their content model directly; Error's retry callback calls onCancel
        // rather than retrying.
        val contentRenderModel = when (val current = state.current) {
            is ICOrderIssuesStep.Topics -> context.child(
                topicsFormula,
                ICOrderIssuesTopicsFormula.Input(
                    cacheKey = formulaKey,
                    orderId = input.orderId,
                    navigateToTopic = context.eventCallback { topic: ICOrderIssuesTopicsFormula.SelectedTopic ->
                        transition(
                            nextState(
                                state = state,
                                pageVariant = topic.pageVariant,
                                issueVariant = topic.issueVariant,
                                customerRequest = ICOrderIssuesCustomerRequestRepo.CustomerRequest(
                                    orderId = input.orderId,
                                    issueVariant = topic.issueVariant
                                ),
                                orderItems = topic.orderItems
                            )
                        )
                    },
                    hasSkipButton = input.showSkipButton,
                    onSkip = context.callback { transition(effects = { input.onCancel() }) }
                )
            )
            is ICOrderIssuesStep.ItemSelection -> context.child(
                itemSelectionFormula,
                ICOrderIssuesItemSelectionFormula.Input(
                    cacheKey = formulaKey,
                    toastManager = input.toastManager,
                    issueVariant = current.issueVariant,
                    orderItems = state.current.orderItems,
                    showLoading = state.submitCustomerRequest != null,
                    initialSelections = current.initialSelectedItems,
                    onItemsSelected = context.eventCallback { selectedItems ->
                        transition(
                            nextState(
                                state = replaceCurrentStep(
                                    state,
                                    ICOrderIssuesStep.ItemSelection(
                                        issueVariant = current.issueVariant,
                                        orderItems = current.orderItems,
                                        customerRequest = current.customerRequest,
                                        initialSelectedItems = selectedItems.items
                                    )
                                ),
                                pageVariant = selectedItems.pageVariant,
                                issueVariant = selectedItems.issueVariant,
                                customerRequest = current.customerRequest.copy(selectedOrderItems = selectedItems.items),
                                selectedItems = selectedItems.items
                            )
                        )
                    }
                )
            )
            is ICOrderIssuesStep.OptionsSelection -> context.child(
                optionsFormula,
                ICOrderIssuesOptionSelectionFormula.Input(
                    cacheKey = formulaKey,
                    orderId = input.orderId,
                    toastManager = input.toastManager,
                    issueVariant = current.issueVariant,
                    selectedItems = current.selectedItems,
                    showLoading = state.submitCustomerRequest != null,
                    initialSelectedOption = current.initialSelectedOption,
                    onOptionsSelected = context.eventCallback { selectedOption ->
                        transition(
                            nextState(
                                state = replaceCurrentStep(
                                    state,
                                    ICOrderIssuesStep.OptionsSelection(
                                        issueVariant = current.issueVariant,
                                        orderItems = current.orderItems,
                                        selectedItems = current.selectedItems,
                                        customerRequest = current.customerRequest,
                                        initialSelectedOption = selectedOption.selectedOption
                                    )
                                ),
                                pageVariant = selectedOption.pageVariant,
                                issueVariant = selectedOption.issueVariant,
                                customerRequest = current.customerRequest.copy(selectedOptions = current.customerRequest.selectedOptions.orEmpty() + selectedOption.selectedOption.selectedOptionVariant)
                            )
                        )
                    },
                )
            )
            is ICOrderIssuesStep.Feedback -> context.child(
                feedbackFormula,
                ICOrderIssuesFeedbackFormula.Input(
                    cacheKey = formulaKey,
                    orderId = input.orderId,
                    toastManager = input.toastManager,
                    issueVariant = current.issueVariant,
                    showLoading = state.submitCustomerRequest != null,
                    onFeedbackSubmitted = context.eventCallback { feedback ->
                        transition(
                            nextState(
                                state = state,
                                pageVariant = feedback.pageVariant,
                                issueVariant = feedback.issueVariant,
                                customerRequest = current.customerRequest.copy(feedbackText = feedback.text)
                            ),
                            effects = {
                                analytics.trackConfirmationClick(feedback.issueVariant, current.orderItems, null)
                            }
                        )
                    },
                    onCloseKeyboard = context.callback {
                        // A null counter counts as 0, so the first request gives 1 and the next 2.
                        // Each request yields a new value, so the UI sees a change even when the
                        // same action repeats.
                        transition(
                            state.copy(
                                closeKeyboard = (state.closeKeyboard ?: 0) + 1
                            )
                        )
                    }
                )
            )
            is ICOrderIssuesStep.Chat -> context.child(
                chatFormula,
                ICOrderIssuesChatFormula.Input(
                    cacheKey = formulaKey,
                    orderId = input.orderId,
                    toastManager = input.toastManager,
                    issueVariant = current.issueVariant,
                    onStartChat = context.eventCallback { cta ->
                        transition(chatWithUsEffects(current, this, cta))
                    }
                )
            )
            is ICOrderIssuesStep.Refund -> context.child(
                refundFormula,
                ICOrderIssuesRefundFormula.Input(
                    cacheKey = formulaKey,
                    orderId = input.orderId,
                    toastManager = input.toastManager,
                    issueVariant = current.issueVariant,
                    selectedItems = current.selectedItems,
                    showLoading = state.submitCustomerRequest != null,
                    onRefundSubmitted = context.eventCallback { submittedRefund ->
                        transition(
                            nextState(
                                state = state,
                                pageVariant = submittedRefund.pageVariant,
                                issueVariant = submittedRefund.issueVariant,
                                customerRequest = current.customerRequest.copy(
                                    feedbackText = submittedRefund.feedbackText,
                                    desiredResolutionId = submittedRefund.resolutionId
                                ),
                                selectedItems = current.selectedItems,
                                resolutionIds = listOf(submittedRefund.resolutionId)
                            ),
                            refundEffects(
                                issueVariant = submittedRefund.issueVariant,
                                current = current,
                                resolutionId = submittedRefund.resolutionId
                            )
                        )
                    },
                    onCloseKeyboard = context.callback {
                        // Shares the counter with the feedback step, so a value from one step
                        // carries into the other and keeps rising across the flow.
                        transition(
                            state.copy(
                                closeKeyboard = (state.closeKeyboard ?: 0) + 1
                            )
                        )
                    }
                )
            )
            is ICOrderIssuesStep.Confirmation -> context.child(
                confirmationFormula,
                ICOrderIssuesConfirmationFormula.Input(
                    cacheKey = formulaKey,
                    toastManager = input.toastManager,
                    issueVariant = current.issueVariant,
                    showLoading = state.submitCustomerRequest != null,
                    onConfirmed = context.eventCallback { _ ->
                        transition(confirmationEffects(
                            issueVariant = current.issueVariant,
                            items = current.selectedItems,
                            context = this
                        ))
                    }
                )
            )
            is ICOrderIssuesStep.CustomerRequestConfirmation -> context.child(
                customerRequestConfirmationFormula,
                ICOrderIssuesCustomerRequestConfirmationFormula.Input(
                    cacheKey = formulaKey,
                    title = current.page.titleString,
                    nextSteps = current.page.nextSteps.map { it.bodyString },
                    onButtonClick = context.callback {
                        // Ends the flow with the toast text returned by the submission that
                        // produced this step, if there was one.
                        transition(requestConfirmedEffects(current, this))
                    }
                )
            )
            is ICOrderIssuesStep.Finish -> ICOrderIssuesContentRenderModel(
                content = Type.Loading.UnitType
            )
            is ICOrderIssuesStep.Error -> ICOrderIssuesContentRenderModel(
                content = Type.Error.ThrowableType(
                    ICRetryableException(
                        IllegalStateException(current.message),
                        context.callback { transition(effects = { input.onCancel() }) }
                    )
                )
            )
        }

        // A null or blank child title falls back to state.title, which the update below copies
        // from each rendered title. If Topics shows "Help" and a later step has no title, "Help"
        // stays in the toolbar.
        val renderModel = ICOrderIssuesRenderModel(
            title = contentRenderModel.title.takeIf { it.isNotNullOrBlank() } ?: state.title,
            contentRenderModel = contentRenderModel,
            closeKeyboard = state.closeKeyboard,
            showCloseButton = state.current is ICOrderIssuesStep.ShowCloseButton,
            onBackPress = if (state.current is ICOrderIssuesStep.ShowCloseButton || state.backStack.size <= 1) {
                // No back handler on steps that show a close button or when only one step remains,
                // so back cannot empty the stack.
                null
            } else {
                context.callback {
                    // Pops one step. [Topics, ItemSelection, Refund] becomes [Topics,
                    // ItemSelection]. That ItemSelection was rewritten by replaceCurrentStep
                    // before Refund was pushed, so the items chosen earlier return as its initial
                    // selection.
                    transition(state = state.copy(backStack = state.backStack.dropLast(1)))
                }
            }
        )

        // The updates block is rebuilt on each evaluation, so the streams it declares depend on
        // the state at that moment.
        return Evaluation(
            output = renderModel,
            updates = context.updates {
                // Copied to a local so the null check smart-casts inside the stream lambda.
                val submitCustomerRequest = state.submitCustomerRequest
                if (submitCustomerRequest != null) {
                    // The key is constant, so the stream starts once when a request becomes
                    // pending and keeps running across re-evaluations while the request stays set.
                    // It is only declared while submitCustomerRequest is non-null, so clearing the
                    // field stops it. Loading emits do nothing, and any type other than loading,
                    // content or error throws.
                    onEvent(RxStream.fromObservable(key = Unit) { repo.customerRequest(submitCustomerRequest) }) { output ->
                        when (val type = output.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                // A content result carries a view section whose page and toast are
                                // both optional; which of them is present decides the next move.
                                val viewSection = type.value.viewSection
                                val page = viewSection.page
                                val toast = viewSection.toast
                                // With a page, the result is shown as a request-confirmation step
                                // pushed on the stack. submitCustomerRequest is left as it is in
                                // this branch.
                                if (page != null) {
                                    transition(state.copy(backStack = state.backStack + ICOrderIssuesStep.CustomerRequestConfirmation(page = page, toast = toast)))
                                } else {
                                    // With no page, the flow ends at once and hands the host the
                                    // toast text, or null when there is no toast.
                                    transition(effects = { input.onFlowComplete(toast?.toastString) })
                                }
                            }
                            is Type.Error -> transition(
                                state = state.copy(submitCustomerRequest = null),
                                effects = {
                                    input.toastManager.showToast(
                                        resourceLocator.getString(R.string.ic__orderissues_submit_error, type.value.localizedMessage.orEmpty())
                                    )
                                }
                            )
                            else -> throw IllegalStateException("this should not happen: $type")
                        }
                    }
                }

                // onData emits when the value changes, so this stores each new rendered title.
                // That stored title is the fallback used above.
                onEvent(Stream.onData(renderModel.title)) { title ->
                    transition(state.copy(title = title))
                }

                // Fires when the top step changes, including after a pop, because steps are
                // compared by value. Re-renders of the same step fire nothing.
                onEvent(Stream.onData(state.current)) { step ->
                    transition(pageViewEffects(this, step))
                }
            }
        )
    }

    /**
     * Keeps the stack size and swaps only the top entry. The item- and option-selection callbacks
     * use it to store the user's pick on the step before pushing the next one, so back returns to
     * a filled-in screen.
     */
    private fun replaceCurrentStep(state: State, step: ICOrderIssuesStep): State {
        return state.copy(backStack = state.backStack.dropLast(1) + step)
    }

    /**
     * Maps a page variant to the step appended on top of the given state. For example, REFUND with
     * issue variant X pushes Refund(X) whose request has issueVariant set to X. Each case stamps
     * the incoming issue variant onto the request it stores, so a server-chosen variant overrides
     * the one the request had.
     */
    private fun nextState(
        state: State,
        pageVariant: PageVariant,
        issueVariant: IssueVariant,
        customerRequest: ICOrderIssuesCustomerRequestRepo.CustomerRequest,
        resolutionIds: List<String>? = null,
        selectedItems: List<OrderDeliveriesQuery.OrderItem> = emptyList(),
        orderItems: List<OrderDeliveriesQuery.OrderItem> = emptyList()
    ): State {
        // Only Topics passes order items. Later calls pass none, so the items from the current
        // step are carried forward through the flow.
        val nextOrderItems = orderItems.takeIf { it.isNotEmpty() } ?: state.current.orderItems
        // Every call through here rewrites submitCustomerRequest: it is set for SUBMIT and reset
        // to null for every other variant.
        return state.copy(
            backStack = when (pageVariant) {
                // HOME pushes Finish, which renders as loading with no callbacks in this class.
                PageVariant.HOME -> {
                    state.backStack + ICOrderIssuesStep.Finish
                }
                // A freshly pushed item selection starts with nothing preselected. Earlier picks
                // come back only through back navigation to a step rewritten by
                // replaceCurrentStep.
                PageVariant.ITEMSELECTION -> {
                    state.backStack + ICOrderIssuesStep.ItemSelection(
                        issueVariant = issueVariant,
                        orderItems = nextOrderItems,
                        customerRequest = customerRequest.copy(issueVariant = issueVariant),
                        initialSelectedItems = emptyList()
                    )
                }
                // CONTACTMETHOD is handled like HOME and also pushes Finish.
                PageVariant.CONTACTMETHOD -> {
                    state.backStack + ICOrderIssuesStep.Finish
                }
                PageVariant.FEEDBACK -> {
                    // Feedback stores the request so its callback can add the typed text before
                    // the next page variant is applied.
                    state.backStack + ICOrderIssuesStep.Feedback(
                        issueVariant = issueVariant,
                        orderItems = nextOrderItems,
                        customerRequest = customerRequest.copy(issueVariant = issueVariant)
                    )
                }
                // Options selection receives the items chosen on the previous step. Its callback
                // appends the chosen option variant to the request's existing list, with null
                // treated as empty.
                PageVariant.OPTIONSELECTION -> {
                    state.backStack + ICOrderIssuesStep.OptionsSelection(
                        issueVariant = issueVariant,
                        orderItems = nextOrderItems,
                        customerRequest = customerRequest.copy(issueVariant = issueVariant),
                        selectedItems = selectedItems,
                        initialSelectedOption = null
                    )
                }
                // The refund callback adds feedback text and a resolution id to this step's
                // request, then passes the same selected items on.
                PageVariant.REFUND -> {
                    state.backStack + ICOrderIssuesStep.Refund(
                        issueVariant = issueVariant,
                        orderItems = nextOrderItems,
                        selectedItems = selectedItems,
                        customerRequest = customerRequest.copy(issueVariant = issueVariant)
                    )
                }
                // The stack stays unchanged, so the screen that submitted stays visible with
                // showLoading true while the repository stream runs.
                PageVariant.SUBMIT -> {
                    state.backStack
                }
                // resolutionIds is non-null only when the refund step sends the flow here. It is
                // the only step built without a customer request.
                PageVariant.CONFIRMATION -> {
                    state.backStack + ICOrderIssuesStep.Confirmation(
                        issueVariant = issueVariant,
                        orderItems = nextOrderItems,
                        selectedItems = selectedItems,
                        resolutionOptions = resolutionIds
                    )
                }
                // Chat keeps no customer request. Its callback only runs effects and never calls
                // nextState.
                PageVariant.CHATWITHUS -> {
                    state.backStack + ICOrderIssuesStep.Chat(
                        issueVariant = issueVariant,
                        orderItems = nextOrderItems,
                        selectedItems = selectedItems
                    )
                }
                else -> {
                    // Any variant not listed above, including ones added to the enum later, lands
                    // here instead of failing.
                    val errorMessage = "Unsupported page variant: $pageVariant"
                    ICLog.e(errorMessage)
                    // The Error step renders as a retryable error, and its retry action cancels
                    // the whole flow.
                    state.backStack + ICOrderIssuesStep.Error(errorMessage)
                }
            },
            submitCustomerRequest = customerRequest.copy(issueVariant = issueVariant).takeIf { pageVariant == PageVariant.SUBMIT }
        )
    }

    private fun pageViewEffects(
        context: TransitionContext<ICOrderIssuesFormula.Input, State>,
        step: ICOrderIssuesStep
    ): Effects = Effects {
        // The order id is set on analytics on every step change, before any tracking call that may
        // use it.
        analytics.orderId = context.input.orderId
        // Only Confirmation logs a screen view here; all other steps set the order id and nothing
        // more.
        if (step is ICOrderIssuesStep.Confirmation) {
            analytics.trackConfirmationScreen(step.issueVariant, step.selectedItems)
        }
    }

    private fun chatWithUsEffects(
        current: ICOrderIssuesStep.Chat,
        context: TransitionContext<ICOrderIssuesFormula.Input, State>,
        cta: ChatWithUsCtaQuery.ChatWithUsCta
    ): Effects = Effects {
        // Null stands in for the request type; the click is tracked before the chat is started.
        analytics.trackConfirmationClick(current.issueVariant, current.selectedItems, null)
        // A null chat queue is passed on as an empty string. The chat is started after the click
        // is tracked.
        context.input.onStartChat(cta.chatQueue.orEmpty())
    }

    /**
     * Runs alongside the transition that pushes the next step, so the click is recorded with the
     * resolution id the user submitted.
     */
    private fun refundEffects(
        issueVariant: IssueVariant,
        current: ICOrderIssuesStep.Refund,
        resolutionId: String
    ): Effects = Effects {
        // Uses the refund step's selected items, which are the items chosen on the earlier
        // selection step.
        analytics.trackConfirmationClick(issueVariant, current.selectedItems, resolutionId)
    }

    private fun confirmationEffects(
        issueVariant: IssueVariant,
        items: List<OrderDeliveriesQuery.OrderItem>,
        context: TransitionContext<ICOrderIssuesFormula.Input, State>
    ): Effects = Effects {
        // Records the items stored on the confirmation step and no resolution id.
        analytics.trackConfirmationClick(issueVariant, items, null)
        // Ends the flow with no toast text. This step does not submit a customer request itself.
        context.input.onFlowComplete(null)
    }

    private fun requestConfirmedEffects(
        current: ICOrderIssuesStep.CustomerRequestConfirmation,
        context: TransitionContext<ICOrderIssuesFormula.Input, State>
    ): Effects = Effects {
        // The toast comes from the submission result stored on the step, so it may be null.
        context.input.onFlowComplete(current.toast?.toastString)
    }

    private fun failedTapActionEffects(key: String): Effects {
        return Effects {
            ICLog.e(IllegalStateException("Failed to perform tap action for key: $key"))
        }
    }
}
