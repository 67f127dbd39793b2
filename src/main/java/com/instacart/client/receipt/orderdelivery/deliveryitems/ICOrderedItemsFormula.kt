/*
 * Builds the render model for a screen listing the items of one delivery in an order, from two
 * streams: the logged-in configuration and the fetched order. Each stream event is copied into
 * State, and evaluate recombines both fields into one loading, content or error value on every
 * pass. Once both hold content, the delivery matching input.deliveryId is taken from the order and
 * turned into a title, add-items button flags with a callback, and item rows. An analytics event
 * carrying the delivery id is tracked when the formula starts.
 */
package com.instacart.client.receipt.orderdelivery.deliveryitems

import android.widget.ImageView
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.receipt.ICOrderHelper
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.receipt.model.ICOrderedItemRenderModel
import com.instacart.client.receipt.orderdelivery.ICOrderAddToOrderPayload
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * Collaborators are used only while building content: orderHelper gives the title and
 * receiptService the item rows.
 */
class ICOrderedItemsFormula(
    val fetchOrderStream: ICFetchOrderEventStream,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    val orderHelper: ICOrderHelper,
    val receiptService: ICReceiptService,
    val analytics: ICAnalyticsInterface
) : Formula<ICOrderedItemsFormula.Input, ICOrderedItemsFormula.State, ICOrderedItemsFormula.RenderModel>() {

    /**
     * Held as a property, so evaluate passes the same stream object each time instead of creating
     * a new one.
     */
    val configEvents: Stream<UCT<ICLoggedInAppConfiguration>> = RxStream.fromObservable {
        loggedInConfigurationFormula.observable()
    }

    /**
     * orderId selects which order stream to follow, and deliveryId selects the delivery within
     * that order. The two callbacks are only invoked through the render model.
     */
    data class Input(
        val orderId: String,
        val deliveryId: String,
        val onAddItemButton: (payload: ICOrderAddToOrderPayload) -> Unit,
        val onViewItemDetails: (order: ICOrder?, item: ICOrderItem, imageView: ImageView?, source: String) -> Unit
    )

    /**
     * Both fields start as loading, so the screen renders as loading until each stream has
     * emitted.
     */
    data class State (
        val loadingEvent: UCT<ICLoggedInAppConfiguration> = Type.Loading.UnitType,
        val fetchOrder: UCT<ICOrder> = Type.Loading.UnitType
    )

    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
        val updates = context.updates {
            events(configEvents) {
                transition(state.copy(loadingEvent = it))
            }

            // Keyed by orderId, so a different order id gives a distinct stream rather than
            // reusing the one for the previous order.
            events(RxStream.fromObservable(key = input.orderId) { fetchOrderStream.events(input.orderId) }) { orderEvent ->
                transition(state.copy(fetchOrder = orderEvent))
            }

            // onInit fires once at start, and this transition changes no state; it exists only to
            // send the view event tagged with the delivery id.
            events(Stream.onInit()) {
                transition {
                    val properties = mapOf("order_delivery_id" to input.deliveryId)
                    analytics.track("order_status.order_items_list_view", properties)
                }
            }
        }

        // Errors from either source win; otherwise stay loading until both the configuration and the order arrive.
        val loadingRender: UCT<ScreenRenderModel> = when (val configType = state.loadingEvent.asLceType()) {
            is Type.Loading.UnitType, is Type.Content -> {
                when (val orderType = state.fetchOrder.asLceType()) {
                    is Type.Loading.UnitType, is Type.Content -> {
                        // The outer branches have already narrowed both values to loading or
                        // content, so these casts hold. As a result, the inner else branches that
                        // throw are not reached for these values.
                        val configLce = configType as UC<ICLoggedInAppConfiguration>
                        val orderLce = orderType as UC<ICOrder>
                        // Config is checked before order. For example, config loading gives
                        // loading whatever the order holds, and config content with order loading
                        // also gives loading. Content is produced only when both hold content.
                        val lce: UC<ScreenRenderModel> = when (val configState = configLce.asLceType()) {
                            is Type.Loading.UnitType -> configState
                            is Type.Content -> when (val orderState = orderLce.asLceType()) {
                                is Type.Loading.UnitType -> orderState
                                is Type.Content -> {
                                    val order = orderState.value
                                    // Precondition: the order must contain a delivery whose id
                                    // equals input.deliveryId; otherwise the non-null assertion
                                    // throws while building the render model.
                                    val delivery = order.orderDeliveries.find { it.id == input.deliveryId }!!
                                    Type.Content(
                                        ScreenRenderModel(
                                            showAddItemsButton = delivery.showAddToOrderButton,
                                            enableAddItemsButton = delivery.areItemsAddable,
                                            onAddItemButton = {
                                                input.onAddItemButton(
                                                    ICOrderAddToOrderPayload(
                                                        order.id,
                                                        delivery.id,
                                                        delivery.addToOrderV3Path,
                                                        delivery.uuid,
                                                        isDestinationStorefront = order.isAddToOrderSearchV4Storefront,
                                                        isDestinationExplore = order.isAddToOrderSearchV4Explore
                                                    )
                                                )
                                            },
                                            title = orderHelper.getScreenTitle(order, input.deliveryId),
                                            rows = receiptService.getOrderedItemRenderModels(
                                                onItemTapped = { thumbModel, imageView, source ->
                                                    input.onViewItemDetails(order, thumbModel.orderItem, imageView, source)
                                                },
                                                order = order,
                                                orderDelivery = delivery,
                                            )
                                        )
                                    )
                                }
                                else -> throw IllegalStateException("this should not happen: $orderState")
                            }
                            else -> throw IllegalStateException("this should not happen: $configState")
                        }
                        // Converts back to the UCT form, so this branch has the same type as the
                        // error branches that return configType or orderType unchanged.
                        lce.asUCT()
                    }
                    is Type.Error.ThrowableType -> orderType
                    else -> throw IllegalStateException("this should not happen: $orderType")
                }
            }
            is Type.Error.ThrowableType -> configType
            else -> throw IllegalStateException("this should not happen: $configType")
        }

        /**
         * The updates are returned with the render model so the config, order and init streams
         * declared above remain subscribed.
         */
        return Evaluation(
            renderModel = RenderModel(
                contentLce = loadingRender
            ),
            updates = updates
        )
    }

    /**
     * Wraps the screen model in the same loading/content/error form computed in evaluate.
     */
    data class RenderModel(
        val contentLce: UCT<ScreenRenderModel>
    )

    /**
     * onAddItemButton and the row tap handlers capture the order and delivery from the evaluation
     * that built this model, so they act on that snapshot of the order.
     */
    data class ScreenRenderModel(
        val showAddItemsButton: Boolean,
        val enableAddItemsButton: Boolean,
        val onAddItemButton: () -> Unit,
        val title: String,
        val rows: List<ICOrderedItemRenderModel>
    )
}
