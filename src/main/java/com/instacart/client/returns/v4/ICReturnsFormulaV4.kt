/*
 * Runs a multi-step returns flow for one delivery. It loads the delivery and its layouts into
 * State.content, and State.step then picks which child page formula renders: item selection,
 * return details or confirmation. The reason-selector and return-policy child formulas are
 * evaluated beside the page as overlays. Three relays turn user actions into create-or-update
 * calls on the use case, and their results update the send and cancel request states or leave the
 * flow through the Input callbacks. Back closes the policy overlay first, then the reason overlay,
 * then walks the step stack.
 */
package com.instacart.client.returns.v4

import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.graphql.core.type.OrderIssuesReturnItemParameters
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery
import com.instacart.client.orderreturns.GetOrderIssuesReturnDetailsLayoutQuery
import com.instacart.client.returns.ICReturnItemsState
import com.instacart.client.returns.ICReturnsRenderModelGenerator
import com.instacart.client.returns.core.ICReturnsRenderModel
import com.instacart.client.returns.core.policy.ICReturnPolicyFormula
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCE
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICReturnsFormulaV4(
    val generator: ICReturnsRenderModelGenerator,
    val orderReturnsUseCase: ICOrderReturnsUseCase,
    val returnItemPageFormula: ICReturnItemsPageFormulaV4,
    val returnDetailsPageFormula: ICReturnDetailsPageFormulaV4,
    val returnReasonsFormula: ICReturnReasonSelectorFormula,
    val returnPolicyFormula: ICReturnPolicyFormula,
    val configurationFormula: ICLoggedInConfigurationFormula,
    val returnConfirmationFormula: ICReturnConfirmationFormulaV4
) : Formula<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, ICReturnsRenderModel>() {

    /**
     * Only deliveryId, together with the configuration cache key, makes up the fetch stream's key,
     * so a change to returnStateVariant alone does not restart the fetch.
     */
    data class Input(
        val deliveryId: String,
        val returnStateVariant: String,
        val close: () -> Unit,
        val openUrl: (String) -> Unit,
        val openReceipt: (String) -> Unit,
        val openMaps: (String, String, String) -> Unit,
        val contactSupport: (String) -> Unit,
        val navigateToReturn: () -> Unit
    )

    data class ReturnUpdateRequestData(
        val returnItems: List<OrderIssuesReturnItemParameters>
    )

    /**
     * Content starts as loading and step starts empty, so the page model stays empty until both
     * are set. The request states start as content(Unit), meaning no request is running and none
     * has failed.
     */
    data class State(
        val content: UCE<ICOrderReturnsUseCase.DataAndLayout, ICRetryableException> = UCE.loading(),
        val step: String = "",
        val stepStack: List<String> = emptyList(),
        val itemSelectionState: ICReturnItemsState = ICReturnItemsState.EMPTY,
        val reasonSelectionState: ICReturnReasonSelectorConfig? = null,
        val returnPolicyData: GetOrderDeliveryByIdQuery.ReturnPolicy? = null,
        val pendingItems: Map<String, GetOrderDeliveryByIdQuery.ReturnUnit> = mapOf(),
        val returnedItems: Map<String, GetOrderDeliveryByIdQuery.ReturnUnit> = mapOf(),
        val cancelDialog: GetOrderIssuesReturnDetailsLayoutQuery.CancelModal? = null,
        val sendRequestState: UCE<Unit, Throwable> = UCE.content(Unit),
        val cancelRequestState: UCE<Unit, Throwable> = UCE.content(Unit)
    ) {
        /**
         * Pops the most recently pushed step and makes it current. For example, step
         * "return_details" with stack ["select_return_items"] becomes step "select_return_items"
         * with an empty stack. An empty stack returns null so the caller can leave the flow
         * instead.
         */
        fun stepBack(): State? {
            val prevStep = stepStack.lastOrNull()
            return if (prevStep != null) {
                copy(
                    step = prevStep,
                    stepStack = stepStack.toMutableList().apply { removeAt(lastIndex) }
                )
            } else {
                null
            }
        }
    }

    /**
     * The relays are instance fields shared by every evaluation. A PublishRelay passes values only
     * to current subscribers, so a value accepted before the matching update stream subscribes is
     * dropped.
     */
    val submitReturnSubject: PublishRelay<ReturnUpdateRequestData> = PublishRelay.create()
    val cancelReturnSubject: PublishRelay<Unit> = PublishRelay.create()
    val initiateMvpReturnSubject: PublishRelay<Unit> = PublishRelay.create()

    /**
     * The initial state does not depend on input; data arrives through the fetch stream.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICReturnsRenderModel> {
        // This callback is built once per evaluation and given to both the item page and the
        // details page.
        val transitionToNavigation = context.eventCallback(ICReturnsNavigationTransition)
        // Until the configuration formula has a bundle, the key falls back to an empty string.
        // When the bundle arrives, the fetch stream's key changes and the fetch starts again.
        val cacheKey = context.child(configurationFormula).value?.bundle?.cacheKey ?: ""
        // A page renders only once content is loaded. Any state without content, and any step
        // other than the three known ones, yields the empty page model.
        val evalResult = state.content.contentOrNull()?.let { data ->
            when (state.step) {
                "select_return_items" -> {
                    // The item page receives the current selection as well as the pending and
                    // returned unit maps, and reports step changes, reason requests and navigation
                    // through callbacks.
                    context.child(
                        returnItemPageFormula,
                        ICReturnItemsPageFormulaV4.Input(
                            data,
                            state.itemSelectionState,
                            state.pendingItems,
                            state.returnedItems,
                            context.eventCallback(ICReturnsFormulaV4StepStateTransition),
                            context.eventCallback(ICReturnsFormulaV4StepReasonTransition),
                            transitionToNavigation
                        )
                    )
                }
                "return_details" -> {
                    // The details page gets the return variant derived from the delivery data and
                    // the edited item states from the current selection.
                    context.child(
                        returnDetailsPageFormula,
                        ICReturnDetailsPageFormulaV4.Input(
                            input.returnStateVariant,
                            returnVariant(data.orderDeliveryItemsData.orderIssuesReturnInfo),
                            state.itemSelectionState.editedItemStates,
                            data,
                            ICReturnDetailsPageFormulaV4.Functions(
                                context.callback {
                                    // A missing receipt URL is passed to openReceipt as an empty
                                    // string.
                                    transition { input.openReceipt(data.orderDeliveryItemsData.orderDelivery.receiptUrl.orEmpty()) }
                                },
                                context.callback(ICReturnsFormulaV4SupportMenuTransition(data)),
                                context.eventCallback<String> { url -> transition { input.openUrl(url) } },
                                context.eventCallback<ICReturnMapData> { map ->
                                    transition { input.openMaps(map.address, map.googleMapsUrl.orEmpty(), map.errorMessage) }
                                },
                                input.navigateToReturn,
                                input.close,
                                transitionToNavigation,
                                context.callback(ICReturnsCancelModalTransition(data)),
                                context.callback(ICReturnItemsTransition(this@ICReturnsFormulaV4)),
                                context.eventCallback(ICReturnPolicyTransition)
                            ),
                        )
                    )
                }
                "return_confirmation" -> {
                    // The confirmation page needs only the loaded data and the close callback.
                    context.child(
                        returnConfirmationFormula,
                        ICReturnConfirmationFormulaV4.Input(
                            data,
                            input.close
                        )
                    )
                }
                else -> null
            }
        } ?: ICReturnsPageRenderModel.EMPTY
        // The reasons overlay is evaluated on every pass, whatever the step or content state, and
        // is driven only by reasonSelectionState.
        val reasonsRenderModel = context.child(
            returnReasonsFormula,
            ICReturnReasonSelectorFormula.Input(
                state.reasonSelectionState,
                context.callback(ICReturnsFormulaV4DismissReturnReasonsTransition),
                context.eventCallback(ICReturnsFormulaV4SaveReturnReasonTransition)
            )
        )
        // Policy data is built only while returnPolicyData is set. Each section header keeps its
        // content bodies in order as formatted text.
        val returnPolicyRenderModel = context.child(
            returnPolicyFormula,
            ICReturnPolicyFormula.Input(
                state.returnPolicyData?.run {
                    // The "{retailer_name}" placeholder becomes the retailer's name, or is removed
                    // if content has not loaded. For example, "Returns at {retailer_name}" with
                    // retailer "Acme" becomes "Returns at Acme".
                    ICReturnPolicyFormula.ICReturnPolicyData(
                        titleString.replace(
                            oldValue = "{retailer_name}",
                            newValue = state.content.contentOrNull()?.orderDeliveryItemsData?.orderDelivery?.retailer?.name ?: "",
                        ),
                        policySections.map { section ->
                            ICReturnPolicyFormula.ICReturnPolicyData.PolicyDetail(
                                section.headerString,
                                section.contentSections.map { contentSection ->
                                    ICFormattedText.create(contentSection.bodyString)
                                }
                            )
                        }
                    )
                },
                context.callback(ICReturnsFormulaV4DismissReturnPolicyTransition)
            )
        )

        // The generator combines the whole state with the chosen page's title, rows and footer,
        // plus both overlay models and the dialog callbacks.
        val renderModel = generator.toRenderModel(
            state,
            evalResult.title.orEmpty(),
            evalResult.rows,
            // Back closes overlays first, then walks back through the step stack; on the
            // confirmation step or with an empty stack it leaves the flow.
            context.callback {
                // The order of these branches sets back priority: confirmation always leaves the
                // flow, and otherwise an open overlay is dismissed before any step change.
                when {
                    state.step == "return_confirmation" -> transition { input.close() }
                    state.returnPolicyData != null -> transition(state.copy(returnPolicyData = null))
                    state.reasonSelectionState != null -> transition(state.copy(reasonSelectionState = null))
                    else -> state.stepBack()?.let { transition(it) } ?: transition { input.close() }
                }
            },
            evalResult.footerState,
            reasonsRenderModel,
            returnPolicyRenderModel,
            // Rejecting the cancel dialog only closes it.
            context.callback { transition(state.copy(cancelDialog = null)) },
            // Affirming it closes the dialog and sends the cancel request.
            context.callback {
                // The dialog is cleared in the same transition, and the relay fires afterwards as
                // the transition's effect, which starts the cancel stream.
                transition(state.copy(cancelDialog = null)) { cancelReturnSubject.accept(Unit) }
            }
        )

        // A different configuration cache key or a different delivery gives a different key, so
        // the fetch stream starts again.
        val cacheKeyAndTransactionId = cacheKey + " " + input.deliveryId

        return Evaluation(
            renderModel,
            context.updates {
                // The onInit stream is declared only once content is present, so it starts, and
                // fires its transition, on the first evaluation after loading.
                state.content.contentOrNull()?.let { dataAndLayout ->
                    events(Stream.onInit(), ICReturnsFormulaV4InitializeStateTransition(dataAndLayout, this@ICReturnsFormulaV4, input, state))
                }

                val deliveryId = input.deliveryId
                val variant = input.returnStateVariant
                // Every emission replaces content, so loading, error and data states all flow into
                // State.content. A retry re-emits through this same stream.
                RxStream.fromObservable(key = cacheKeyAndTransactionId) {
                    fetchOrderReturns(cacheKey, deliveryId, variant)
                }.onEvent { content ->
                    transition(state.copy(content = content))
                }
                // An mvp return is created empty; its result changes nothing here.
                RxStream.fromObservable(key = "initiate mvp return") {
                    // flatMap lets overlapping requests each run; the created return's result is
                    // ignored.
                    initiateMvpReturnSubject.flatMap { orderReturnsUseCase.createOrUpdateReturn(deliveryId, emptyList()) }
                }.onEvent {
                    none()
                }
                // A successful submission moves to the confirmation step when the layout has one,
                // and leaves the flow otherwise.
                RxStream.fromObservable(key = "submit return") {
                    // Each submission sends the item parameters from the request data to the use
                    // case for this delivery.
                    submitReturnSubject.flatMap { orderReturnsUseCase.createOrUpdateReturn(deliveryId, it.returnItems) }
                }.onEvent { result ->
                    val confirmation = state.content.contentOrNull()
                        ?.returnDetailsLayoutData?.viewLayout?.orderIssuesReturnDetails?.confirmation
                    // A loading or failed result is stored so the footer can reflect it, and the
                    // step does not change.
                    when {
                        !result.isContent() -> transition(state.copy(sendRequestState = result))
                        // The stack is cleared so the confirmation step has no earlier step to
                        // return to; back on this step closes the flow in any case.
                        confirmation != null -> transition(
                            state.copy(sendRequestState = result, step = "return_confirmation", stepStack = emptyList())
                        )
                        else -> transition(state.copy(sendRequestState = result)) { input.close() }
                    }
                }
                // A cancelled return leaves the flow once the request succeeds.
                RxStream.fromObservable(key = "cancel return") {
                    // A cancel is sent as the same create-or-update call with an empty item list.
                    cancelReturnSubject.flatMap { orderReturnsUseCase.createOrUpdateReturn(deliveryId, emptyList()) }
                }.onEvent { result ->
                    if (result.isContent()) {
                        // On success, the state is stored before input.close runs as the
                        // transition's effect.
                        transition(state.copy(cancelRequestState = result)) { input.close() }
                    } else {
                        // A loading or failed cancel stays in the flow with its state recorded.
                        transition(state.copy(cancelRequestState = result))
                    }
                }
            }
        )
    }

    /**
     * Loads the order delivery, the details layout and the item selection layout together; a
     * failure can be retried through the returned error.
     */
    internal fun fetchOrderReturns(
        cacheKey: String,
        orderDeliveryId: String,
        variant: String
    ): Observable<UCE<ICOrderReturnsUseCase.DataAndLayout, ICRetryableException>> {
        // The block builds the request lazily, so a retry runs both queries again.
        return ICLceUtils.retryableSingle {
            val apolloApi = orderReturnsUseCase.orderReturnsRepo.apolloApi
            // Both queries use the same cache key and run together. The zip emits only when both
            // succeed, and it fails if either one fails.
            val dataAndDetails = Single.zip(
                apolloApi.query(cacheKey, GetOrderDeliveryByIdQuery(orderDeliveryId)),
                apolloApi.query(cacheKey, GetOrderIssuesReturnDetailsLayoutQuery(variant)),
                DataAndDetailsLayoutZip
            )
            // The action receives the zipped single along with the use case and cache key, and
            // produces the combined DataAndLayout.
            FetchOrderReturnsAction(orderReturnsUseCase, cacheKey, dataAndDetails).invoke()
        }
    }

    fun returnVariant(orderIssuesReturnInfo: GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo?): String {
        // A null return info or a missing view section falls back to "mvp".
        return orderIssuesReturnInfo?.viewSection?.returnVariant ?: "mvp"
    }

    fun returnedQuantityForItem(returnedItems: Map<String, GetOrderDeliveryByIdQuery.ReturnUnit>, itemId: String): Double {
        // A missing item, unit or quantity counts as 0.0 returned.
        val total: Double? = returnedItems[itemId]?.returnedQuantity?.quantity
        return total ?: 0.0
    }
}
