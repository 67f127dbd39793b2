/*
 * Runs the order history screen as a Formula: State holds the first-page result, any next-page
 * request, add-to-cart progress and an error message, and evaluate turns it into one render model.
 * User actions reach callbacks that push values into PublishRelays. Each relay is mapped to a
 * use-case or host observable, and those streams are subscribed in context.updates, so their
 * results come back as state transitions. A refresh is fired when the formula starts, and each
 * later page is appended to the nodes already shown.
 */
package com.instacart.client.orderhistory

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.home.ICOrderHistoryShowingUseCase
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.orderhistory.empty.ICOrderHistoryEmptyRenderModel
import com.instacart.client.orderhistory.error.ICOrderHistoryErrorRowRenderModel
import com.instacart.client.shop.topbar.ICShopTopBarFormula
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICOrderHistoryFormula(
    private val fetchUseCase: ICOrderHistoryUseCase,
    private val host: ICOrderHistoryHost,
    private val orderStatusNotificationIntegration: ICOrderStatusNotificationIntegration,
    private val renderModelGenerator: ICOrderHistoryRenderModelGenerator,
    private val resources: ICResourceLocator,
    private val dialogFactory: ICDialogRenderModelFactory,
    private val toastManager: ICToastManager,
    private val visibilityUseCase: ICOrderHistoryShowingUseCase,
    private val shopTopBarFormula: ICShopTopBarFormula
) : Formula<ICOrderHistoryFormula.Input, ICOrderHistoryFormula.State, ICOrderHistoryRenderModel>() {

    /**
     * Each node pushed here is sent to the host with the source "order_history". flatMap keeps
     * earlier requests running, so add-to-cart calls may overlap, and each one's progress reaches
     * addAllToCartEvents.
     */
    private val addAllToCartRelay = PublishRelay.create<OrderDeliveriesQuery.Node>()
    private val addAllToCartEvents: Observable<UCT<*>> = addAllToCartRelay.flatMap { node ->
        host.addOrderItemsToCart(node.legacyOrderUuid, "order_history", node.retailer.id)
    }

    private val refreshRelay = PublishRelay.create<Unit>()
    /**
     * switchMap drops the previous fetch when a new refresh arrives, so only the latest first-page
     * request (cursor null) can update state.
     */
    private val refreshEvents: Observable<UCT<OrderHistory>> = refreshRelay.switchMap {
        fetchUseCase.fetchOrderHistory(null)
    }

    private val fetchNextPageRelay = PublishRelay.create<String>()
    /**
     * The cursor comes from onLoadMoreRequested; switchMap again keeps only the newest page
     * request.
     */
    private val fetchNextPageEvents: Observable<UCT<OrderHistory>> = fetchNextPageRelay.switchMap { cursor ->
        fetchUseCase.fetchOrderHistory(cursor)
    }

    data class Input(
        val allowCondensedTopBar: Boolean,
        val orderStatusCardConfiguration: ICOrderStatusCardConfiguration?,
        val navigationIcon: ICNavigationIcon?,
        val trackPageLoad: (() -> Unit)?,
        val onOrderClicked: (NavigateToOrderPayload) -> Unit,
        val onHelpClicked: (orderId: String) -> Unit
    )

    /**
     * data starts as Loading, so the first render shows placeholder rows. A non-null nextPageData
     * means a page request is in flight or has failed, and it blocks further page loads. isStarted
     * starts as true, so a Start with no Stop before it does not count as a return to the screen.
     */
    data class State(
        val data: UCT<OrderHistory> = Type.Loading.UnitType,
        val nextPageData: UCT<OrderHistory>? = null,
        val rowsToDisplay: Int = 0,
        val isAddingToCart: Boolean = false,
        val errorMessage: String? = null,
        val isStarted: Boolean = true
    )

    /**
     * Holds one fetched page or the pages merged so far; nextCursor is the cursor sent for the
     * next page.
     */
    data class OrderHistory(
        val nextCursor: String?,
        val hasNextPage: Boolean,
        val nodes: List<OrderDeliveriesQuery.Node>
    )

    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderHistoryRenderModel> {
        /**
         * The notification rows from this child formula are inserted only when at least one order
         * is shown.
         */
        val orderStatusNotifications = context.child(orderStatusNotificationIntegration, ICOrderStatusNotificationIntegration.Input(
            configuration = input.orderStatusCardConfiguration
        ))

        val onLifecycleEvent = context.eventCallback<LifecycleEvent> { lifecycleEvent ->
            val isStarted = when (lifecycleEvent) {
                LifecycleEvent.Start -> true
                LifecycleEvent.Stop -> false
            }
            transition(state.copy(isStarted = isStarted)) {
                // The state read here is the one before this transition.
                if (isStarted && !state.isStarted) {
                    // This fires only on a Stop followed by a Start, not on the first Start,
                    // because isStarted defaults to true.
                    visibilityUseCase.relay.accept(Unit)
                }
            }
        }
        /**
         * A page load needs first-page content with hasNextPage true and no page request pending.
         * Setting nextPageData to Loading before the relay fires makes repeated scroll calls
         * during the fetch fall into the else branch.
         */
        val onLoadMoreRequested = context.callback {
            val nextCursor = state.data.contentOrNull()?.nextCursor
            val canFetchNext = state.data.contentOrNull()?.hasNextPage ?: false
            val canQueryNextPage = state.nextPageData == null
            if (canFetchNext && canQueryNextPage) {
                ICLog.d("Loading more data with nextCursor $nextCursor")
                transition(state.copy(nextPageData = Type.Loading.UnitType)) {
                    fetchNextPageRelay.accept(nextCursor!!)
                }
            } else {
                ICLog.d("Cannot load more data (nextCursor: $nextCursor, hasNext: $canFetchNext, canFetch $canQueryNextPage)")
                none()
            }
        }
        /**
         * State is not changed here; data changes only when refreshEvents emits.
         */
        val onPullToRefresh = context.callback {
            transition {
                refreshRelay.accept(Unit)
            }
        }

        /**
         * This is a plain lambda rather than a Formula callback, because its progress comes back
         * through addAllToCartEvents and not through a transition here.
         */
        val onAddAllToCart = { node: OrderDeliveriesQuery.Node -> addAllToCartRelay.accept(node) }

        val renderModel = ICOrderHistoryRenderModel(
            topBarConfigurator = context.child(shopTopBarFormula, ICShopTopBarFormula.Input(
                title = ResourceText(R.string.ic__order_history_title),
                condensedTitleAllowed = input.allowCondensedTopBar
            )),
            navigationIcon = input.navigationIcon,
            contentEvent = when (val orders = state.data.asLceType()) {
                is Type.Loading.UnitType -> {
                    // Indices 0..3 give four placeholder orders, with dividers only after 0, 1 and
                    // 2, so a divider never ends the list.
                    Type.Content(buildList<Any> {
                        for (index in 0..3) {
                            add(ICOrderHistoryOrderLoadingRenderModel(id = "loading order $index"))
                            if (index < 3) {
                                add(ICDividerRenderModel.Section(id = "loading divider $index"))
                            }
                        }
                    })
                }
                is Type.Content -> {
                    Type.Content(buildList<Any> {
                        // A 1px spacer always leads the content, even when the list has no orders.
                        add(ICSpaceAdapterDelegate.RenderModel(
                            id = "order-history-top-pointer",
                            height = Dimension.Pixel(1)
                        ))
                        // When the first page has no nodes, only the spacer and the empty-state
                        // model are shown, and notifications are skipped.
                        if (orders.value.nodes.isNotEmpty()) {
                            if (orderStatusNotifications.isNotEmpty()) {
                                add(ICSpaceAdapterDelegate.RenderModel(
                                    id = "order-notification-top-margin",
                                    height = Dimension.Dp(8)
                                ))
                                addAll(orderStatusNotifications)
                                add(ICSpaceAdapterDelegate.RenderModel(
                                    id = "order-notification-bottom-margin",
                                    height = Dimension.Dp(8)
                                ))
                            }
                            // A divider follows every order except the last; for three nodes the
                            // rows are order, divider, order, divider, order. Each divider takes
                            // the id of the node above it.
                            orders.value.nodes.forEachIndexed { index, node ->
                                add(renderModelGenerator.orderRenderModelGenerator.toRenderModel(
                                    node = node,
                                    state = state,
                                    input = input,
                                    addToCart = onAddAllToCart
                                ))
                                if (index != orders.value.nodes.size - 1) {
                                    add(ICDividerRenderModel.Section(id = node.id))
                                }
                            }
                            // The trailing row reflects the page request: Loading adds a divider
                            // and a placeholder, Error adds a divider and an error row. Content
                            // adds nothing, because the page handler clears nextPageData when it
                            // merges.
                            state.nextPageData?.asLceType()?.run {
                                when (this) {
                                    is Type.Loading.UnitType -> {
                                        add(ICDividerRenderModel.Section(id = "trailing divider"))
                                        add(ICOrderHistoryOrderLoadingRenderModel(id = "trailing loading"))
                                    }
                                    is Type.Content -> {
                                        // ignore
                                    }
                                    is Type.Error.ThrowableType -> {
                                        add(ICDividerRenderModel.Section(id = "trailing divider"))
                                        // Retry runs the exception's retryLambda only when the
                                        // error is an ICRetryableException; for any other error
                                        // the button does nothing.
                                        val retryableError = value as? ICRetryableException
                                        add(ICOrderHistoryErrorRowRenderModel(
                                            id = "trailing error",
                                            onRetryClicked = { retryableError?.retryLambda?.invoke() }
                                        ))
                                    }
                                    else -> throw IllegalStateException("this should not happen: $this")
                                }
                            }
                        } else {
                            add(ICOrderHistoryEmptyRenderModel)
                        }
                    })
                }
                is Type.Error.ThrowableType -> Type.Error.ThrowableType(orders.value)
                else -> throw IllegalStateException("this should not happen: $orders")
            },
            isLoading = state.data.isLoading(),
            onLoadNextPage = onLoadMoreRequested,
            onPullToRefresh = onPullToRefresh,
            onLifecycleEvent = onLifecycleEvent,
            dialogRenderModel = state.errorMessage?.let { errorMessage ->
                dialogFactory.error(
                    text = Text.value(errorMessage),
                    onDismiss = context.eventCallback<Boolean> {
                        // Clearing errorMessage makes the next evaluation return
                        // ICDialogRenderModel.None, which closes the dialog.
                        transition(state.copy(errorMessage = null))
                    }
                )
            } ?: ICDialogRenderModel.None
        )

        return Evaluation(
            renderModel,
            context.updates {
                // A refresh result replaces data and clears nextPageData, so any pending or failed
                // page row goes away and load-more can run again.
                events(RxStream.fromObservable { refreshEvents }) { data ->
                    transition(state.copy(data = data, nextPageData = null))
                }
                // This fires once when the formula starts and runs the first-page fetch.
                // refreshRelay is a PublishRelay, which keeps no value, so the fetch reaches only
                // an already-subscribed refreshEvents.
                events(StartEventStream(Unit)) {
                    transition {
                        refreshRelay.accept(Unit)
                    }
                }
                // Loading marks add-to-cart as busy. Error stores a message, using the add-all
                // error title string, which opens the error dialog. Content clears the busy flag
                // and shows a toast.
                events(RxStream.fromObservable { addAllToCartEvents }) { data ->
                    when (val type = data.asLceType()) {
                        is Type.Loading.UnitType -> transition(state.copy(isAddingToCart = true))
                        is Type.Error.ThrowableType -> transition(
                            state.copy(errorMessage = type.value.errorMessage(resources.getString(R.string.ic__order_history_add_all_to_cart_error_title)), isAddingToCart = false)
                        )
                        is Type.Content -> transition(state.copy(isAddingToCart = false)) {
                            toastManager.showToast(resources.getString(R.string.ic__order_history_add_all_to_cart_title))
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
                // Loading and Error are stored in nextPageData as they are, which drives the
                // trailing row and keeps load-more blocked.
                events(RxStream.fromObservable { fetchNextPageEvents }) { data ->
                    when (val type = data.asLceType()) {
                        is Type.Loading.UnitType -> transition(state.copy(nextPageData = data))
                        is Type.Error.ThrowableType -> transition(state.copy(nextPageData = data))
                        is Type.Content -> {
                            // As an example, with 10 nodes showing and a page of 10 nodes, the
                            // merged result has 20 nodes and takes nextCursor and hasNextPage from
                            // the new page.
                            val nextPage = type.value
                            val snapshotState = state
                            // The page is merged only when the first page is showing content. If a
                            // refresh has moved data to Loading or Error, or has cleared
                            // nextPageData, the page is discarded, but nextPageData is still cleared.
                            val mergedData: UCT<OrderHistory> = when (val current = snapshotState.data.asLceType()) {
                                is Type.Loading.UnitType -> current
                                is Type.Error.ThrowableType -> current
                                is Type.Content -> if (snapshotState.nextPageData == null) current else Type.Content(
                                    OrderHistory(
                                        nextCursor = nextPage.nextCursor,
                                        hasNextPage = nextPage.hasNextPage,
                                        nodes = current.value.nodes + nextPage.nodes
                                    )
                                )
                                else -> throw IllegalStateException("this should not happen: $current")
                            }
                            // Clearing nextPageData here lets onLoadMoreRequested fetch the next
                            // page again.
                            transition(snapshotState.copy(data = mergedData, nextPageData = null))
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        )
    }

    /**
     * The view sends these through onLifecycleEvent, and only the Stop-to-Start change triggers
     * the visibility relay.
     */
    enum class LifecycleEvent {
        Start,
        Stop
    }

    data class NavigateToOrderPayload(
        val orderId: String,
        val deliveryId: String,
        val isPickup: Boolean,
        val isMulti: Boolean
    )
}
