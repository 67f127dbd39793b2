/*
 * Runs the order status screen as a Formula. State holds the latest delivery query result, the
 * last content that loaded, and flags for dialogs, sheets and visibility; each evaluation turns
 * that state into one ICOrderStatusRenderModel. evaluate calls four child formulas
 * (time-to-interactive metrics, cancellation confirmation, appeasement banner, gift details) and
 * builds the callback set. It then renders rows and dialogs from state and attaches dataUpdates.
 * Results come back into state through the update streams: the order query, the add-all-to-cart
 * relay, the cancellation query and the visibility relay. The callbacks push into relays held on
 * this instance (add-all-to-cart, visibility). Those relays are PublishRelays, so their events
 * reach state only while the matching update stream is subscribed.
 */
package com.instacart.client.orderstatus

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.views.ICStatusBarRenderModel
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.order.appeasement.ICOrderAppeasementBannerFormula
import com.instacart.client.orderitems.ICOrderItemImage
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.orderstatus.actions.ICActionHandler
import com.instacart.client.orderstatus.actions.ICActionPayload
import com.instacart.client.orderstatus.actions.ICQuickActionData
import com.instacart.client.orderstatus.cancelation.ICCancelationConfirmationQueryFormula
import com.instacart.client.orderstatus.cancelation.ICCancelationSheetRenderModalGenerator
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsContract
import com.instacart.client.orderstatus.deliveryimage.ICAttendedDeliveryImageRenderModel
import com.instacart.client.orderstatus.deliveryimage.ICDeliveryImageRenderModel
import com.instacart.client.orderstatus.gifting.ICGiftOrderDetailsFormula
import com.instacart.client.orderstatus.loading.ICLoadingDelegate
import com.instacart.client.orderstatus.map.ICMapRenderModel
import com.instacart.client.orderstatus.progress.ICProgressRenderModel
import com.instacart.client.orderstatus.prompt.ICPromptRenderModel
import com.instacart.client.orderstatus.status.ICStatusRenderModel
import com.instacart.client.orderstatus.totals.ICTotalsRouter
import com.instacart.client.orderstatus.trigger.ICOrderStatusVisibleUseCase
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.delegates.ICErrorRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.QuickAction
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.or
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrBlank
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * schedulers is used only to move the delivery refresh ticks onto the main scheduler. The other
 * dependencies are kept for callbacks, rendering and update streams.
 */
class ICOrderStatusFormula internal constructor(
    private val renderModelGenerator: ICOrderStatusRenderModelGenerator,
    internal val analytics: ICOrderStatusAnalytics,
    internal val resources: ICResourceLocator,
    private val dataFormula: ICOrderStatusQueryFormula,
    internal val manualTriggerRelay: ICOrderUpdateRelay,
    private val host: ICOrderStatusHost,
    private val receiptUseCase: ICReceiptLinkUseCase,
    private val latencyAnalytics: ICPerformanceAnalyticsService,
    internal val toastManager: ICToastManager,
    private val actionHandler: ICActionHandler,
    private val pathMetricsFormula: ICTimeToInteractiveFormula,
    private val totalsRouter: ICTotalsRouter,
    private val cancelationConfirmationFormula: ICCancelationConfirmationQueryFormula,
    private val appeasementBannerFormula: ICOrderAppeasementBannerFormula,
    internal val visibilityUseCase: ICOrderStatusVisibleUseCase,
    private val giftOrderDetailsFormula: ICGiftOrderDetailsFormula,
    schedulers: ICAppSchedulers,
) : Formula<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, ICOrderStatusRenderModel>() {

    /**
     * State.deliveryId is copied from this input only in initialState, and nothing shown here
     * updates it later. onClose and onNavigate are called only inside transition effects.
     */
    data class Input(
        val orderId: String,
        val deliveryId: String,
        val appeasementCoupon: ICOrderStatusContract.AppeasementCoupon?,
        val onClose: () -> Unit,
        val onNavigate: (ICOrderStatusFlow.Navigation) -> Unit
    )

    /**
     * lastLoadedData keeps the most recent content after later loading or error results replace
     * data, because dataUpdates never sets it back to null. A non-blank errorMessage opens the
     * error dialog. A non-empty actionsOverflowDialog opens the overflow sheet.
     */
    data class State(
        val deliveryId: String = "",
        val data: UCE<DeliveryQuery.Data, ICRetryableException> = UCE.loading(),
        val lastLoadedData: DeliveryQuery.Data? = null,
        val errorMessage: String = "",
        val manageOrderDialog: List<OrdersOrderAction> = emptyList(),
        val actionsOverflowDialog: List<QuickAction<ICQuickActionData>> = emptyList(),
        val isAddingAllItemsToCart: Boolean = false,
        val isDisplayed: Boolean = true,
        val titleStatusIsLight: Boolean? = null,
        val hideLoading: Boolean = false,
        val showCancelConfirmationDialog: Boolean = false,
        val cancelationConfirmationData: UCT<CancelationConfirmationQuery.CancellationConfirmation>? = null
    ) {
        /**
         * With hideLoading set and earlier content at hand, a loading result renders as that stale
         * content instead of a spinner. Example: the user dismisses an error with hideLoading true
         * and the query reloads, so the previous delivery stays on screen. Any LCE type other than
         * loading, content or error throws.
         */
        fun getCombinedData(): UCE<DeliveryQuery.Data, ICRetryableException> =
            when (val state = data.asLceType()) {
                is Type.Loading.UnitType -> {
                    // Both conditions are needed. Without lastLoadedData there is nothing to show,
                    // and without hideLoading a reload keeps its normal spinner.
                    if (lastLoadedData != null && hideLoading) {
                        Type.Content(lastLoadedData)
                    } else {
                        Type.Loading.UnitType
                    }
                }
                is Type.Content -> {
                    state
                }
                is Type.Error -> {
                    // An error passes through even when lastLoadedData exists, so a failed refresh
                    // replaces the shown content with the error view.
                    state
                }
                else -> throw IllegalStateException("this should not happen: $state")
            }
    }

    /**
     * The callbacks are created from the snapshot's context on each evaluation, and the render
     * model and sub-generators call them to turn UI events into transitions.
     */
    data class Functions(
        val onBack: () -> Unit,
        val onDisplayed: (Boolean) -> Unit,
        val onAction: (ICActionPayload) -> Unit,
        val onViewItems: (ICOrderStatusAnalytics.ViewItemsSource) -> Unit,
        val onViewDeliveryDetails: () -> Unit,
        val onViewTotal: () -> Unit,
        val onOpenOrderManagementSheet: (List<OrdersOrderAction>) -> Unit,
        val onCloseCancelConfirmationSheet: () -> Unit,
        val onCloseActionsSheets: () -> Unit,
        val onShowActionsOverflow: (List<QuickAction<ICQuickActionData>>) -> Unit,
        val onDismissErrorDialog: (hideLoading: Boolean) -> Unit,
        val onStatusBarCallback: (Boolean?) -> Unit,
        val onNavigateToOrderCancelation: () -> Unit,
        val onNavigateToCharityImpact: () -> Unit,
        val onNavigateToCharitySelection: () -> Unit
    )

    /**
     * This relay is handed to actionHandler in onAction, so the add-all-items action pushes the
     * loaded order here.
     */
    private val addAllItemsToCartRelay = PublishRelay.create<DeliveryQuery.Data>()
    /**
     * flatMap starts one host request per emitted order and merges them, so events from
     * overlapping requests can interleave. The chain subscribes to the relay only when dataUpdates
     * subscribes to this observable.
     */
    internal val addAllItemsToCartEvents = addAllItemsToCartRelay.flatMap(::addDeliveryOrderItemsToCart)
    /**
     * This ticks every 5 seconds on the main scheduler. It is cold, so it runs only while
     * dataUpdates includes the refresh stream, which it does while the delivery is "delivering"
     * and the screen is displayed.
     */
    internal val deliveryRefreshEvents = Observable.interval(5, TimeUnit.SECONDS)
        .observeOn(schedulers.main)
    /**
     * This tracker is mutable and lives outside State. Opening the manage-order sheet replaces it,
     * and the page-load event reads it.
     */
    private var latencyTracker = ICElapsedTimeTracker()
    /**
     * onDisplayed feeds this relay. Both the appeasement child formula and the visibility stream
     * in dataUpdates consume it.
     */
    private val visibilityEvents = PublishRelay.create<Boolean>()
    /**
     * This relay receives Unit each time the screen reports itself visible.
     */
    internal val visibilityForOrderSatisfactionEvents = PublishRelay.create<Unit>()
    internal val visibilityForOrderSatisfactionAllowedEvents = PublishRelay.create<Unit>()
    /**
     * Passes the order's legacy uuid, the source tag "order_status" and the delivery id to the
     * host. The host's observable becomes the add-to-cart LCE stream.
     */
    private fun addDeliveryOrderItemsToCart(order: DeliveryQuery.Data): Observable<UCT<*>> {
        return host.addOrderItemsToCart(order.orderDelivery.legacyOrderUuid, "order_status", order.orderDelivery.id)
    }

    /**
     * Only deliveryId is taken from input. Every other field starts at its default: loading data,
     * no dialogs, and displayed set to true.
     */
    override fun initialState(input: Input): State {
        return State(
            deliveryId = input.deliveryId
        )
    }

    /**
     * Every child is called on each evaluation without conditions, so each stays alive across
     * evaluations. A child left out of an evaluation would be removed.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderStatusRenderModel> {
        val snapshot = this
        // The metrics child learns whether the data is an error and whether any content has ever
        // loaded. Its onViewAppeared is called from the onInit stream in dataUpdates.
        val output = snapshot.context.child(pathMetricsFormula, ICTimeToInteractiveFormula.Input(
            ICPathSurface.ORDER_STATUS,
            snapshot.state.data.isError(),
            snapshot.state.lastLoadedData != null,
            "order_success",
            ApiVersion.FOUR
        ))
        // The callbacks are built once here and shared by the row rendering, the dialogs and the
        // final render model.
        val functions = snapshot.functions()
        // The show-sheet flag goes to the cancellation query child. The confirmation data it
        // returns is copied into state by dataUpdates.
        val cancelConfirmationOutput = snapshot.context.child(cancelationConfirmationFormula, ICCancelationConfirmationQueryFormula.Input(
            snapshot.state.deliveryId,
            snapshot.state.showCancelConfirmationDialog
        ))
        // Without an appeasement coupon, auto-redeem and popup default to false, and the code and
        // source are null.
        val appeasementOutput = snapshot.context.child(appeasementBannerFormula, ICOrderAppeasementBannerFormula.Input(
            snapshot.state.deliveryId,
            visibilityEvents,
            snapshot.input.appeasementCoupon?.couponAutoRedeem ?: false,
            snapshot.input.appeasementCoupon?.couponPopup ?: false,
            snapshot.input.appeasementCoupon?.couponCode,
            snapshot.input.appeasementCoupon?.source
        ))
        // The gift child's rows are inserted after the address divider in the content list.
        val giftOrderDetailsOutput = snapshot.context.child(giftOrderDetailsFormula, ICGiftOrderDetailsFormula.Input(
            snapshot.state.deliveryId
        ))

        // The render model and the update streams are both built from this same snapshot.
        return Evaluation(
            snapshot.renderModelOutput(
                functions = functions,
                appeasementOutput = appeasementOutput,
                giftOrderDetailsOutput = giftOrderDetailsOutput,
            ),
            dataUpdates(snapshot, output, cancelConfirmationOutput),
        )
    }

    /**
     * run makes the snapshot the receiver, so context, state and input can be read without a
     * prefix.
     */
    private fun Snapshot<Input, State>.functions() = run {
        Functions(
            onBack = context.callback {
                // This transition has no state change. It only calls onClose as its effect.
                transition {
                    input.onClose()
                }
            },
            onDisplayed = context.eventCallback<Boolean> { isVisible ->
                transition(state.copy(isDisplayed = isVisible)) {
                    visibilityEvents.accept(isVisible)
                }
            },
            onAction = actionHandler.handleAction(context, addAllItemsToCartRelay, receiptUseCase),
            onViewItems = context.eventCallback<ICOrderStatusAnalytics.ViewItemsSource> { source ->
                transition {
                    // Analytics reads the current state, and navigation uses the input's orderId
                    // with the state's deliveryId.
                    analytics.reportViewOrderItems(state, source)
                    input.onNavigate(
                        ICOrderStatusFlow.Navigation.ItemsScreen(
                            orderId = input.orderId,
                            deliveryId = state.deliveryId
                        )
                    )
                }
            },
            onViewDeliveryDetails = context.callback {
                transition {
                    // The details contract uses state.deliveryId, not input.deliveryId, and gives
                    // the screen a fixed tag and layout.
                    input.onNavigate(
                        ICOrderStatusFlow.Navigation.Contract(
                            ICDeliveryDetailsContract(
                                orderId = input.orderId,
                                deliveryId = state.deliveryId,
                                tag = "delivery details",
                                layoutId = R.layout.ic__order_status__delivery_details_screen
                            )
                        )
                    )
                }
            },
            onViewTotal = context.callback {
                transition {
                    // The totals router gets the full state and input, so it can build its
                    // destination from the loaded order.
                    totalsRouter.routeToTotals(ICTotalsRouter.Source.ORDER_STATUS, state, input)
                }
            },
            onOpenOrderManagementSheet = context.eventCallback<List<OrdersOrderAction>> { actions ->
                transition(state.copy(manageOrderDialog = actions)) {
                    // A new tracker replaces the old one, so any later page-load reading measures
                    // time from when this sheet opened.
                    latencyTracker = ICElapsedTimeTracker()
                    analytics.trackManageOrder(state)
                }
            },
            onCloseCancelConfirmationSheet = context.callback {
                // Only the flag is cleared. cancelationConfirmationData stays in state for the
                // next time the sheet opens.
                transition(state.copy(showCancelConfirmationDialog = false))
            },
            onCloseActionsSheets = context.callback {
                // One callback closes both sheets together by clearing both lists.
                transition(state.copy(actionsOverflowDialog = emptyList(), manageOrderDialog = emptyList()))
            },
            onShowActionsOverflow = context.eventCallback<List<QuickAction<ICQuickActionData>>> { actions ->
                transition(state.copy(actionsOverflowDialog = actions))
            },
            onDismissErrorDialog = context.eventCallback<Boolean> { hideLoading ->
                transition(state.copy(
                    errorMessage = "",
                    hideLoading = hideLoading || state.hideLoading
                ))
            },
            onStatusBarCallback = context.eventCallback<Boolean?> { isLight ->
                transition(state.copy(titleStatusIsLight = isLight))
            },
            onNavigateToOrderCancelation = context.callback {
                // With no content ever loaded, the callback does nothing. It does not close the
                // sheet and does not navigate.
                val order = state.lastLoadedData?.orderDelivery ?: return@callback none()
                // The overflow sheet is closed in the same transition that starts cancellation
                // navigation. A null legacy uuid is passed on as an empty string.
                transition(state.copy(actionsOverflowDialog = emptyList())) {
                    input.onNavigate(
                        ICOrderStatusFlow.Navigation.OrderCancelation(order.legacyOrderUuid.orEmpty())
                    )
                }
            },
            onNavigateToCharityImpact = context.callback {
                transition {
                    input.onNavigate(
                        ICOrderStatusFlow.Navigation.CharityImpact
                    )
                }
            },
            onNavigateToCharitySelection = context.callback {
                transition {
                    input.onNavigate(
                        ICOrderStatusFlow.Navigation.CharitySelection
                    )
                }
            },
        )
    }

    /**
     * Builds the row list from the combined LCE: a spinner while loading, the full delivery layout
     * for content, and an error view with retry. It then derives the map, title and dialog from
     * the same state.
     */
    private fun Snapshot<Input, State>.renderModelOutput(
        functions: Functions,
        appeasementOutput: ICOrderAppeasementBannerFormula.Output,
        giftOrderDetailsOutput: ICGiftOrderDetailsFormula.Output,
    ): ICOrderStatusRenderModel {
        // getCombinedData depends only on state, so the repeated calls in this method always
        // agree.
        val combinedContent = state.getCombinedData().contentOrNull()
        val lastLoadedData = state.lastLoadedData
        // Mode comes from the current content, then from the last loaded data (for loading or
        // error without hideLoading), and falls back to Map when nothing has ever loaded.
        val orderModeRenderModel = when {
            combinedContent != null -> renderModelGenerator.mode(combinedContent.orderDelivery)
            lastLoadedData != null -> renderModelGenerator.mode(lastLoadedData.orderDelivery)
            else -> ICOrderStatusRenderModel.Mode.Map
        }
        // The list holds mixed render models, and their order here is their display order.
        val viewModes = mutableListOf<Any>()
        when (val combinedData = state.getCombinedData().asLceType()) {
            is Type.Loading.UnitType -> {
                viewModes.add(ICLoadingDelegate.Loading)
            }
            is Type.Content -> {
                // Inside this block, members of the delivery data, renderModelGenerator and its
                // rowsGenerator are in scope without qualification.
                with(combinedData.value) {
                    with(renderModelGenerator) {
                        with(rowsGenerator) {
                            val viewSection = orderDelivery.viewSection
                            // Exactly one header branch runs. Canceled orders get a status bar
                            // color and toolbar spacer. Complete orders get the delivery image, or
                            // a spacer plus the attended placeholder. Other orders get a progress
                            // bar only when milestones exist.
                            if (orderDelivery.isCanceled()) {
                                ICLog.d("canceled delivery")
                                viewModes.add(ICStatusBarRenderModel.Color())
                                viewModes.add(
                                    ICSpaceAdapterDelegate.RenderModel(
                                        id = "toolbar container space",
                                        height = Dimension.Resource(R.dimen.ic__order_status__toolbar_container_height)
                                    )
                                )
                            } else if (orderDelivery.isComplete()) {
                                ICLog.d("complete delivery")
                                val deliveryImage = orderDelivery.viewSection.deliveryImage
                                // When a delivery image exists it replaces the toolbar spacer, and
                                // a 16dp transparent gap follows it.
                                if (deliveryImage != null) {
                                    viewModes.add(ICDeliveryImageRenderModel(deliveryImage.fragments.imageModel))
                                    viewModes.add(ICSpaceAdapterDelegate.RenderModel(
                                        "below delivery space",
                                        Dimension.Dp(0),
                                        Dimension.Dp(16),
                                        R.color.ic__transparent
                                    ))
                                } else {
                                    viewModes.add(ICStatusBarRenderModel.Color())
                                    viewModes.add(
                                        ICSpaceAdapterDelegate.RenderModel(
                                            id = "toolbar container space",
                                            height = Dimension.Resource(R.dimen.ic__order_status__toolbar_container_height)
                                        )
                                    )
                                    viewModes.add(ICAttendedDeliveryImageRenderModel)
                                }
                            } else {
                                val milestones = orderDelivery.milestones
                                if (milestones != null) {
                                    // Milestone counts are converted to Int. For example,
                                    // completed 2 and count 4 give a progress model of 2 of 4.
                                    viewModes.add(ICProgressRenderModel(milestones.completed.toInt(), milestones.count.toInt()))
                                }
                            }
                            // The status row is always added for content. Its last argument is
                            // true only when workflowState is exactly "delivering".
                            viewModes.add(with(viewSection) {
                                ICStatusRenderModel(
                                    statusEtaString.orEmpty(),
                                    statusString,
                                    statusDescriptionString.orEmpty(),
                                    orderDelivery.workflowState == "delivering"
                                )
                            })
                            // The quick actions row is added only when the generator returns a
                            // model.
                            quickActionsGenerator.toRenderModel(state, functions)?.let {
                                viewModes.add(it)
                            }
                            // Null banners from the appeasement child are dropped, so an empty
                            // output adds nothing.
                            viewModes.addAll(appeasementOutput.bannerRenderModel.filterNotNull())
                            val itemChangesInfoString = orderDelivery.viewSection.itemChangesInfoString.orEmpty()
                            // The review-changes prompt appears only for non-blank text. Tapping
                            // it sends a VIEWCHANGES action with the current data through
                            // onAction.
                            if (itemChangesInfoString.isNotBlank()) {
                                val onClick = ICActionPayload(OrdersOrderAction.VIEWCHANGES, combinedData.value, null)
                                    .into(functions.onAction)
                                viewModes.add(ICPromptRenderModel(
                                    "prompt - view order changes",
                                    itemChangesInfoString,
                                    resources.getString(R.string.ic__order_status_review_changes),
                                    R.style.ds_body_medium_1,
                                    onClick
                                ))
                            }
                            val addedItemsLimitWarningString = orderDelivery.viewSection.addedItemsLimitWarningString.orEmpty()
                            // The add-items warning prompt opens the items screen with the Prompt
                            // analytics source.
                            if (addedItemsLimitWarningString.isNotBlank()) {
                                val onClick = ICOrderStatusAnalytics.ViewItemsSource.Prompt.into(functions.onViewItems)
                                viewModes.add(ICPromptRenderModel(
                                    "prompt - add items warning",
                                    addedItemsLimitWarningString,
                                    resources.getString(R.string.ic__core_text_view),
                                    R.style.ds_body_small_2,
                                    onClick
                                ))
                            }
                            val orderItems = orderDelivery.orderItems
                            // The item summary, image preview and their divider are all skipped
                            // when the order has no items.
                            if (orderItems.isNotEmpty()) {
                                viewModes.add(
                                    RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2, R.style.ds_body_medium_2, TextColor.PRIMARY)
                                        .apply {
                                            leading(
                                                if (orderDelivery.isPicking()) {
                                                    // The item count is passed twice: once to pick the
                                                    // plural form and once as the format argument. For
                                                    // example, 3 items picks the plural form and fills
                                                    // in "3".
                                                    resources.getQuantityString(R.plurals.ic__order_status_items_count_shopping, orderItems.size, orderItems.size)
                                                } else {
                                                    resources.getQuantityString(R.plurals.ic__order_status_items_count, orderItems.size, orderItems.size)
                                                },
                                                when {
                                                    // The subtitle is chosen in order: picking first,
                                                    // then an ADDITEMS permission, then the default view
                                                    // text.
                                                    orderDelivery.isPicking() -> resources.getString(R.string.ic__order_status_items_view_order_progress)
                                                    orderDelivery.actions.permittedActions.contains(OrdersOrderAction.ADDITEMS) -> resources.getString(R.string.ic__order_status_items_view_can_add)
                                                    else -> resources.getString(R.string.ic__order_status_items_view)
                                                }
                                            )
                                            // While the order is being picked, the chevron sends
                                            // VIEWCHANGES like the changes prompt. Otherwise it
                                            // opens the items screen with the ItemsPreview source.
                                            val onClick = if (orderDelivery.isPicking()) {
                                                ICActionPayload(OrdersOrderAction.VIEWCHANGES, combinedData.value, null)
                                                    .into(functions.onAction)
                                            } else {
                                                ICOrderStatusAnalytics.ViewItemsSource.ItemsPreview.into(functions.onViewItems)
                                            }
                                            trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = onClick), contentDescription = null)
                                        }
                                        .build("item summary")
                                )
                                viewModes.add(ICOrderItemsPreviewRenderModel(
                                    orderItems.map {
                                        // Each preview image is keyed by the item id. A missing
                                        // main image becomes an ICOrderItemImage holding null.
                                        ICOrderItemsPreviewRenderModel.Item.Image(
                                            it.id,
                                            ICOrderItemImage(it.currentItem.viewSection.mainImage?.fragments?.imageModel),
                                            null
                                        )
                                    }
                                ))
                                viewModes.add(ICDividerRenderModel.Section())
                            }
                            viewModes.add(
                                RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
                                    .apply {
                                        leading(resources.getString(R.string.ic__order_status_delivery_details))
                                        // The delivery details chevron appears only when at least
                                        // one of these three actions is permitted. Otherwise the
                                        // row has no tap target.
                                        if (orderDelivery.actions.permittedActions.intersect(listOf(
                                            OrdersOrderAction.CHANGEDELIVERYINSTRUCTION,
                                            OrdersOrderAction.OPTINUNATTENDED,
                                            OrdersOrderAction.RESCHEDULE
                                        )).isNotEmpty())
                                            trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = functions.onViewDeliveryDetails), contentDescription = null)
                                    }
                                    .build("delivery details")
                            )
                            viewModes.add(with(orderDelivery) {
                                RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2, R.style.ds_body_small_2, TextColor.PRIMARY)
                                    .apply {
                                        // A null full window string renders empty, and the details
                                        // line is passed as-is.
                                        leading(
                                            viewSection.windowFullString.orEmpty(),
                                            viewSection.windowDetailsString,
                                            Row.LeadingOption.Icon(Icon.TIME)
                                        )
                                    }
                                    .build("delivery window")
                            })
                            viewModes.add(with(orderDelivery) {
                                val address = orderDelivery.deliveryAddress
                                RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2, R.style.ds_body_small_2, TextColor.PRIMARY)
                                    .apply {
                                        // For unattended orders, a non-empty unattended
                                        // instruction replaces address line two. Otherwise line
                                        // two is shown, and user instructions form the third line.
                                        leading(
                                            address.viewSection.lineOneString,
                                            if (isUnattended) viewSection.unattendedDeliveryInstructionString?.takeIf { it.isNotEmpty() } ?: address.viewSection.lineTwoString else address.viewSection.lineTwoString,
                                            userInstructions,
                                            Row.LeadingOption.Icon(Icon.HOME),
                                            null
                                        )
                                    }
                                    .build("address")
                            })
                            // This divider separates the address block from the gift rows and the
                            // total.
                            viewModes.add(ICDividerRenderModel.Section())
                            viewModes.addAll(giftOrderDetailsOutput.rows)
                            viewModes.add(with(orderDelivery) {
                                RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2, R.style.ds_body_medium_2, TextColor.PRIMARY)
                                    .apply {
                                        // The label and amount are joined with one space into a
                                        // single line, with payment instructions beneath. The
                                        // chevron opens the totals router.
                                        leading(
                                            "${amounts.viewSection.totalLine.labelString} ${amounts.viewSection.totalLine.amountString}",
                                            viewSection.paymentInstructionsString
                                        )
                                        trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = functions.onViewTotal), contentDescription = null)
                                    }
                                    .build("total")
                            })
                            // The charity row is shown only when the key is non-blank and the
                            // delivery is neither complete nor canceled.
                            val showOrderStatus = expressCharityDonationUserInfo.beamFrontendKey.isNotNullOrBlank() &&
                                !orderDelivery.isComplete() && !orderDelivery.isCanceled()

                            // A null status or a hidden row adds nothing. If a charity name
                            // subheader exists, the row links to the impact screen. Otherwise it
                            // links to charity selection with the fund-a-meal copy.
                            viewModes.addAll(when (val statusData = expressCharityDonation.viewSection.orderStatus) {
                                null -> listOf()
                                else -> when {
                                    !showOrderStatus -> listOf()
                                    statusData.charityNameSubheaderString.isNotNullOrBlank() -> listOf(
                                        ICDividerRenderModel.Section(),
                                        RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2, R.style.ds_body_medium_2, TextColor.PRIMARY)
                                            .apply {
                                                leading(
                                                    statusData.mealDonatedHeaderString,
                                                    statusData.charityNameSubheaderString,
                                                )
                                                trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = functions.onNavigateToCharityImpact), contentDescription = null)
                                            }
                                            .build("charity")
                                    )
                                    else -> listOf(
                                        ICDividerRenderModel.Section(),
                                        RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2, R.style.ds_body_medium_2, TextColor.PRIMARY)
                                            .apply {
                                                leading(
                                                    statusData.fightFoodInsecurityHeaderString,
                                                    statusData.fundMealSubheaderString,
                                                )
                                                trailing(option = Row.TrailingOption.Icon(Icon.CHEVRON_RIGHT, onSelected = functions.onNavigateToCharitySelection), contentDescription = null)
                                            }
                                            .build("charity")
                                    )
                                }
                            })
                        }
                    }
                }
            }
            is Type.Error -> {
                // Error rows are built from the LCE error value, not from any earlier content.
                val error = combinedData.value
                // The 56dp spacer is added only in Map mode, where nothing has loaded or the
                // loaded mode is Map.
                if (orderModeRenderModel == ICOrderStatusRenderModel.Mode.Map) {
                    viewModes.add(ICSpaceAdapterDelegate.RenderModel(
                        "error space",
                        Dimension.Dp(0),
                        Dimension.Dp(56),
                        R.color.ic__transparent
                    ))
                }
                // The error row's retry calls the error's retryLambda.
                viewModes.add(ICErrorRenderModel(error.retryLambda))
            }
            else -> throw IllegalStateException("this should not happen: $combinedData")
        }

        // This mirrors the branch above for the render model's LCE flag, and it also throws on any
        // unknown type.
        val lceType = when (val type = state.getCombinedData().asLceType()) {
            is Type.Loading.UnitType -> ICOrderStatusRenderModel.Lce.Loading
            is Type.Content -> ICOrderStatusRenderModel.Lce.Content
            is Type.Error -> ICOrderStatusRenderModel.Lce.Error
            else -> throw IllegalStateException("this should not happen: $type")
        }
        // The map model exists only for content and stays null while loading or on error.
        val mapRenderModel = state.getCombinedData().contentOrNull()?.orderDelivery?.let { orderDelivery ->
            with(renderModelGenerator.mapGenerator) {
                val deliveryAddress = orderDelivery.deliveryAddress
                // The customer marker takes its coordinates and title from the delivery address.
                val customerMarker = toMarker(
                    deliveryAddress.deliveryAddressCoordinates?.fragments?.coordinates,
                    "customer",
                    deliveryAddress.viewSection.lineOneString
                )
                val shopperDetails = orderDelivery.shopperDetails
                // Full-service orders use the picker's map icon. Other orders use the driver's,
                // and the icon is null when there are no shopper details.
                val shopperIconImage = if (shopperDetails != null && shopperDetails.fullService) {
                    shopperDetails.pickerProfile?.viewSection?.mapIconImage?.fragments?.imageModel
                } else {
                    shopperDetails?.driverProfile?.viewSection?.mapIconImage?.fragments?.imageModel
                }
                // The shopper marker uses the delivery's current location and the shopper name
                // formatted by toShopperTitle.
                val shopperMarker = toMarker(
                    orderDelivery.currentLocation?.currentLocationCoordinates?.fragments?.coordinates,
                    "shopper",
                    orderDelivery.viewSection.currentShopperNameString.toShopperTitle()
                )
                ICMapRenderModel(customerMarker, shopperMarker, shopperIconImage)
            }
        }
        val title = state.getCombinedData().contentOrNull()?.orderDelivery?.let {
            // The title is empty unless content is present, in which case it names the retailer.
            renderModelGenerator.resources.getString(R.string.ic__order_status_title, it.retailer.name)
        }.orEmpty()
        val errorRenderModal = when {
            // The error dialog is built only while errorMessage is non-blank. Dismissing it sends
            // the hideLoading choice back through onDismissErrorDialog.
            state.errorMessage.isNotBlank() -> renderModelGenerator.dialogFactory.error(text = Text.value(state.errorMessage), onDismiss = functions.onDismissErrorDialog)
            else -> null
        }
        // The cancel sheet renders whenever its flag is set. Its data may still be null before the
        // confirmation query answers.
        val cancelConfirmationRenderModal = if (state.showCancelConfirmationDialog) ICCancelationSheetRenderModalGenerator.toRenderModel(
            state.cancelationConfirmationData,
            functions
        ) else null
        val overflowActionsRenderModal = if (state.actionsOverflowDialog.isNotEmpty()) {
            // A non-empty overflow list whose generator returns null still produces
            // ICDialogRenderModel.None instead of null.
            renderModelGenerator.overflowSheetGenerator.toRenderModel(state, functions) ?: ICDialogRenderModel.None
        } else {
            null
        }
        val manageOrderRenderModal = renderModelGenerator.manageOrderGenerator.toRenderModel(state, functions)
        // The candidate dialogs are combined with or in a fixed order: error, cancel confirmation,
        // overflow, manage order, then appeasement, which falls back to None.
        val dialog = errorRenderModal
            .or(cancelConfirmationRenderModal)
            .or(overflowActionsRenderModal)
            .or(manageOrderRenderModal)
            .or(appeasementOutput.dialogRenderModel ?: ICDialogRenderModel.None)

        // The back handler always returns true after calling onBack.
        return ICOrderStatusRenderModel(
            viewModes,
            mapRenderModel,
            { functions.onBack(); true },
            title,
            orderModeRenderModel,
            lceType,
            state.titleStatusIsLight,
            functions.onDisplayed,
            functions.onStatusBarCallback,
            dialog
        )
    }

    /**
     * The streams are declared again on each evaluation. Some are added only under conditions, so
     * they start and stop as state changes.
     */
    private fun dataUpdates(
        snapshot: Snapshot<Input, State>,
        output: ICTimeToInteractiveFormula.Output,
        cancelConfirmationOutput: ICCancelationConfirmationQueryFormula.Output,
    ) = snapshot.context.updates {
        // The query child is keyed by orderId and the state's deliveryId, and its output feeds the
        // first stream.
        val orderData = snapshot.context.child(dataFormula, ICOrderStatusQueryFormula.Input(input.orderId, state.deliveryId))
        Stream.onData(orderData).onEvent { data ->
            val loadedData = data.contentOrNull()
            // A new loading or error value replaces data but keeps the previous lastLoadedData.
            // Only content overwrites it, and only content sends the view tracking event.
            transition(state.copy(data = data, lastLoadedData = loadedData ?: state.lastLoadedData)) {
                if (loadedData != null) {
                    analytics.track(loadedData.viewLayout.orderStatus.general?.viewTrackingEventName, loadedData.trackingProperties)
                }
            }
        }
        // Loading sets isAddingAllItemsToCart. Error sets the failure message, which opens the
        // error dialog. Content shows a success toast. Any other event keeps the existing message.
        RxStream.fromObservable { addAllItemsToCartEvents }.onEvent { event ->
            val type = event.asLceType()
            val errorMessage = if (type is Type.Error) resources.getString(R.string.ic__order_status_add_all_items_to_cart_failed) else state.errorMessage
            transition(state.copy(isAddingAllItemsToCart = type is Type.Loading, errorMessage = errorMessage)) {
                if (type is Type.Content) {
                    toastManager.showToast(resources.getString(R.string.ic__order_status_add_all_items_to_cart_success))
                }
            }
        }
        // This emits once at start and again only when the flag changes. lastLoadedData never
        // returns to null, so the page load is tracked at most once per formula instance. For
        // example, false at start does nothing, and the first content flips it to true and tracks
        // the load.
        Stream.onData(state.lastLoadedData != null).onEvent { isLoaded ->
            transition {
                if (isLoaded) {
                    latencyAnalytics.trackPageLoad("order_status", latencyTracker, emptyMap())
                }
            }
        }
        // Polling exists only while the last loaded delivery is "delivering" and the screen is
        // displayed. Leaving either condition drops the stream and stops the interval.
        if (state.lastLoadedData?.orderDelivery?.workflowState == "delivering" && state.isDisplayed) {
            RxStream.fromObservable { deliveryRefreshEvents }.onEvent {
                transition {
                    // Each tick asks the update relay to trigger, so the delivery data is fetched
                    // again on a 5-second cadence.
                    manualTriggerRelay.trigger()
                }
            }
        }
        Stream.onInit().onEvent {
            transition {
                // onInit fires once when the formula starts, and it tells the metrics child that
                // the view has appeared.
                output.onViewAppeared()
            }
        }

        // This sets the cancellation confirmation data based off the response for the query formula
        val confirmationDataLce = cancelConfirmationOutput.confirmationDataLce
        // This fires whenever the child's LCE value changes. The cancel sheet reads the copied
        // value from state.
        Stream.onData(confirmationDataLce).onEvent {
            transition(state.copy(cancelationConfirmationData = confirmationDataLce))
        }

        RxStream.fromObservable { visibilityEvents }.onEvent { isVisible ->
            transition {
                // Only visible events are forwarded to the two relays. Hidden events are ignored
                // here, although onDisplayed has already recorded them in state.
                if (isVisible) {
                    visibilityForOrderSatisfactionEvents.accept(Unit)
                    visibilityUseCase.relay.accept(Unit)
                }
            }
        }
    }
}
