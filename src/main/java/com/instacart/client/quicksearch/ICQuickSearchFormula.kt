/*
 * Drives a quick-search screen by embedding a logged-in container formula, whose grid rows come
 * from the row factory, and merging the grid's load state with an order fetch and any pending
 * server request into one rows event. Actions clicked in the rows go through a router rebuilt on
 * every evaluation. Send-request actions go onto a relay that performs the request, applies the
 * returned data dependencies and routes the success action. Navigation and modal actions go to the
 * Input callbacks. State collects the quick-search module found in the current container and the
 * order for the item context, and both are needed to build the retailer config used when opening
 * search.
 */
package com.instacart.client.quicksearch

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.action.ICRenderModalData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.order.changes.ICDataDependenciesUpdate
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.autosuggest.ICAutosuggestRetailerConfig
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICQuickSearchFormula(
    private val containerFormula: ICLoggedInContainerFormula,
    private val rowFactory: ICQuickSearchRowFactory,
    private val sendRequest: ICSendRequestUseCase,
    private val resources: ICResourceLocator,
    private val dataDependencies: ICDataDependenciesUseCase,
    private val analytics: ICQuickSearchAnalytics,
    private val toastManager: ICToastManager,
    private val orderRepo: ICOrderV2Repo,
    private val itemContext: ICItemContext
) : Formula<ICQuickSearchFormula.Input, ICQuickSearchFormula.State, ICQuickSearchRenderModel>() {
    /**
     * A field rather than state, so one relay and its derived stream live as long as the formula
     * and are shared by every evaluation's router.
     */
    private val sendRequestRelay = PublishRelay.create<ICSendRequestData>()
    /**
     * Because of switchMap, a newer send_request drops the result of any earlier one still
     * running, so only the latest request reports. Loading and errors pass through unchanged, and
     * content is replaced by the action's own success action.
     */
    private val sendRequestEvents: Observable<UCT<ICAction>> = sendRequestRelay
        .switchMap { action ->
            sendRequest.requestSingle(action.path, action.params, action.method, ICDataDependenciesUpdate::class.java)
                .toUCT()
                .map<UCT<ICAction>> { event ->
                    when (val type = event.asLceType()) {
                        is Type.Loading.UnitType -> type
                        is Type.Content -> {
                            // Dependencies are updated before the success action is emitted, so
                            // the action is routed only after the update has been made.
                            dataDependencies.updateDependencies(type.value.meta.dataDependencies)
                            Type.Content(action.successAction)
                        }
                        is Type.Error.ThrowableType -> type
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
        }

    /**
     * Host-supplied callbacks through which every navigation, modal, item click and order update
     * leaves this formula; containerPath selects the container the child formula loads.
     */
    data class Input(
        val containerPath: String,
        val showItem: (ICItemViewSelection) -> Unit,
        val navigateToContainer: (ICNavigateToContainerEvent) -> Unit,
        val showModal: (ICModalConfiguration) -> Unit,
        val navigateToAutosuggest: (ICNavigateToAutosuggestEvent) -> Unit,
        val onOrderUpdated: () -> Unit,
    )

    /**
     * requestInProgress is true from a relay request's Loading until its Content or Error.
     * orderEvent starts as Loading and changes only through the order repo stream, which is
     * subscribed only when the item context carries an order id.
     */
    data class State(
        val requestInProgress: Boolean = false,
        val module: ICQuickSearch? = null,
        val orderEvent: UCE<ICOrder, ICRetryableException> = Type.Loading.UnitType,
        val order: ICOrder? = null,
        val overrideSearchHint: String? = null,
        val browseContainerBaseQueryParams: ICQueryParams = ICQueryParams.EMPTY,
    )

    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<ICQuickSearchFormula.Input, ICQuickSearchFormula.State>.evaluate(): Evaluation<ICQuickSearchRenderModel> {
        // Rebuilt on each evaluation; its callbacks come from context.eventCallback, so they run
        // as transitions with the state current at that time.
        val router = createActionRouter()

        // The row factory input wires row clicks to the host, sends each row action through the
        // router before tracking it with its module, and sends order update messages to toasts.
        val container = context.child(
            containerFormula,
            ICLoggedInContainerFormula.Input(
                containerPath = input.containerPath,
                buildGrid = {
                    val factory = ICQuickSearchRowFactory.Input(
                        onItemClicked = input.showItem,
                        onAction = { action: ICAction, module: ICComputedModule<*> ->
                            router.route(action)
                            analytics.trackClickAction(action, module)
                        },
                        onUpdateOrderMessage = toastManager::showAndroidToast,
                        onUpdateUpdateSuccess = input.onOrderUpdated
                    )
                    rowFactory.build(factory)
                }
            )
        )

        val renderModel = ICQuickSearchRenderModel(
            // Order errors win over grid errors; rows show only once both the order and the grid have loaded.
            rowsEvent = if (state.requestInProgress) {
                // A pending send_request hides the rows entirely, whatever the order or grid
                // state.
                Type.Loading.UnitType
            } else {
                // Worked cases: order Error gives that error regardless of the grid; order Loading
                // with grid Content stays Loading; order Content with grid Content gives the
                // grid's rows; a grid Error or Loading passes through when the order is not in
                // error.
                when (val orderType = state.orderEvent.asUCT().asLceType()) {
                    is Type.Error.ThrowableType -> orderType
                    is Type.Loading.UnitType, is Type.Content -> {
                        when (val contentType = container.gridRenderModel.content.asLceType()) {
                            is Type.Error.ThrowableType -> contentType
                            is Type.Loading.UnitType -> contentType
                            is Type.Content -> if (orderType is Type.Loading.UnitType) {
                                orderType
                            } else {
                                Type.Content(contentType.value.rows)
                            }
                            else -> throw IllegalStateException("this should not happen: $contentType")
                        }
                    }
                    else -> throw IllegalStateException("this should not happen: $orderType")
                }
            },
            title = container.currentContainer?.rawContainer?.title ?: "",
            searchPlaceHolder = state.overrideSearchHint ?: "",
            onOpenSearch = { retailerConfig(state)?.let { config ->
                input.navigateToAutosuggest(
                    ICNavigateToAutosuggestEvent(
                        retailerConfig = config,
                        overrideSearchHint = state.overrideSearchHint,
                        browseContainerBaseQueryParams = state.browseContainerBaseQueryParams
                    )
                )
            }},
        )

        val updates = context.updates {
            // Only an Order item context yields an id; any other context skips both the fetch and
            // the order subscription.
            val itemOrderId: String? = when (itemContext) {
                is ICItemContext.Order -> itemContext.orderId
                else -> null
            }
            // A start stream keyed on Unit fires once when the formula starts, so the order fetch
            // is requested a single time and not on every evaluation.
            events(StartEventStream(Unit)) {
                transition {
                    if (itemOrderId != null) {
                        orderRepo.sendFetchOrderRequest(itemOrderId)
                    }
                }
            }
            if (itemOrderId != null) {
                // Both the event and the last known order are kept, so retailerConfig can still
                // use a previously loaded order.
                onEvent(RxStream.fromObservable { orderRepo.orderOutput(itemOrderId) }) { output ->
                    transition(state.copy(orderEvent = output.event, order = output.lastOrder))
                }
            }

            // Content routes the success action as an effect after requestInProgress is cleared.
            // Errors show a toast built by errorMessage from the throwable and the default error
            // string.
            onEvent(RxStream.fromObservable { sendRequestEvents }) { event ->
                when (val type = event.asLceType()) {
                    is Type.Loading.UnitType -> transition(state.copy(requestInProgress = true))
                    is Type.Content -> transition(state.copy(requestInProgress = false)) {
                        router.route(type.value)
                    }
                    is Type.Error.ThrowableType -> transition(state.copy(requestInProgress = false)) {
                        val message = resources.getString(R.string.ic__core_text_default_error)
                        toastManager.showAndroidToast(type.value.errorMessage(message))
                    }
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }

            // Null until the container has loaded and contains a quick-search module, so the start
            // stream below is not registered before then.
            val quickSearch = container.currentContainer?.findModuleOfType(ICModules.TYPE_QUICK_SEARCH)?.data
            if (quickSearch != null) {
                // Keyed on the module data, so the transition runs once per distinct module value
                // and runs again if the container supplies a different one.
                events(StartEventStream(quickSearch)) {
                    val searchParams = quickSearch.searchParams
                    transition(
                        state.copy(
                            module = quickSearch,
                            overrideSearchHint = quickSearch.placeHolderText,
                            browseContainerBaseQueryParams = ICQueryParamsBuilder().apply {
                                // The four base params are always added, while the addNotNull
                                // entries are left out when their value is null; per is turned
                                // into a string first.
                                add("context", searchParams.context)
                                add("context_id", searchParams.contextId)
                                add("search_source", searchParams.searchSource)
                                add("source", searchParams.source)
                                addNotNull("original_item_id", searchParams.originalItemId)
                                addNotNull("override_inventory_area_id", searchParams.overrideInventoryAreaId)
                                addNotNull("per", searchParams.per?.toString())
                            }.build()
                        )
                    )
                }
            }
        }

        return Evaluation(renderModel, updates)
    }

    /**
     * Handles three action types, and every handler runs as a transition whose effect uses the
     * snapshot's current input and state.
     */
    private fun Snapshot<ICQuickSearchFormula.Input, ICQuickSearchFormula.State>.createActionRouter(): ICActionRouter {
        return ICActionRouter.Builder().apply {
            onData("send_request", ICSendRequestData::class, context.eventCallback { data: ICSendRequestData ->
                transition {
                    // Accepting inside the effect starts the request only after this transition is
                    // applied; the relay stream then reports Loading, result or error back as
                    // events.
                    sendRequestRelay.accept(data)
                }
            })
            onData("navigate_to_container", ICNavigateToContainerData::class, context.eventCallback { data: ICNavigateToContainerData ->
                transition {
                    input.navigateToContainer(
                        ICNavigateToContainerEvent(
                            container = data.container,
                            retailerConfig = retailerConfig(state),
                            overrideSearchHint = state.overrideSearchHint,
                            browseContainerBaseQueryParams = state.browseContainerBaseQueryParams
                        )
                    )
                }
            })
            onData("render_checkbox_modal", ICRenderModalData::class, context.eventCallback { data: ICRenderModalData ->
                transition {
                    // The checkbox modal is always configured with multiSelect set to true.
                    input.showModal(
                        ICModalConfiguration(
                            data = data,
                            multiSelect = true
                        )
                    )
                }
            })
        }.build()
    }

    /**
     * Returns null until both the module and the order are in state, and also when the order has
     * no delivery, which is logged. Only the first delivery is used. Retailer identity comes from
     * the module and the postal code from the order's address.
     */
    private fun retailerConfig(state: State): ICAutosuggestRetailerConfig? {
        val module = state.module ?: return null
        val order = state.order ?: return null
        val orderDelivery = order.orderDeliveries.firstOrNull()
        if (orderDelivery == null) {
            ICLog.e("Missing order delivery for ${state.order?.id}")
            return null
        }
        return ICAutosuggestRetailerConfig(
            retailerId = module.retailerId,
            slug = module.retailerSlug,
            postalCode = order.address.zipCode,
            serviceType = if (orderDelivery.deliveryType == "pickup") {
                ICAutosuggestRetailerConfig.ServiceType.PICKUP
            } else {
                ICAutosuggestRetailerConfig.ServiceType.DELIVERY
            },
            pickupRetailerLocationId = orderDelivery.pickupLocationId
        )
    }
}
