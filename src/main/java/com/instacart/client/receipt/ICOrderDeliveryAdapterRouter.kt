/*
 * Turns taps from the order-delivery adapter into navigation and analytics. The adapter first
 * pushes the current order and delivery ids through orderId and deliveryId, which are kept as
 * mutable fields. Most item, map, tip, reschedule and report handlers do nothing while orderId is
 * still empty. Screens open through the fragment router, item details through the ordered-items
 * router, deeplinks through the deeplink router inside the activity store context, and add-to-cart
 * through the host. Several handlers also send tracking events before navigating.
 */
package com.instacart.client.receipt

import android.widget.ImageView
import com.instacart.client.ICMainActivity
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.v2.action.ICSerializableContainerActionData
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.deeplink.ICDeeplinkRouter
import com.instacart.client.receipt.orderdelivery.ICOrderAddToOrderPayload
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryAdapter
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryHost
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.library.util.isNotNullOrBlank

/**
 * The ICOrderDeliveryAdapter communicates with this class to handle screen navigation
 */
internal class ICOrderDeliveryAdapterRouter(
    private val analyticsService: ICOrderStatusAnalytics,
    private val host: ICOrderDeliveryHost,
    private val router: ICOrderDeliveryFragmentRouter,
    private val orderedItemsRouter: ICOrderedItemsRouter,
    private val deeplinkRouter: ICDeeplinkRouter,
    private val receiptLinkUseCase: ICReceiptLinkUseCase,
    private val storeContext: ActivityStoreContext<ICMainActivity>
) : ICOrderDeliveryAdapter.Listener {

    /**
     * Empty until deliveryId() is called. Only onViewDeliveryDetailsSelected reads it, to choose
     * between the multi-delivery screen and the items screen.
     */
    private var deliveryId: String = ""
    /**
     * Empty until orderId() is called. Handlers that need it check isNotEmpty and skip navigation
     * without notice otherwise.
     */
    private var orderId: String = ""

    override fun onReviewChangesSelected(orderDelivery: ICOrderDelivery, order: ICOrder) {
        router.showOrderChangesScreen(orderDelivery.id, orderDelivery.obfuscatedId, order.orderChangesV4)
    }

    override fun onNavigateToReturn(returnActionData: ICSerializableContainerActionData) {
        // Tracking happens only when a click event name is supplied. The event is that name
        // prefixed by product_flow, which defaults to order; for example, click name return_start
        // with no product_flow tracks order.return_start.
        returnActionData.trackingEventNames["click"]?.let {
            val product = returnActionData.trackingParams.getString("product_flow") ?: "order"
            analyticsService.analytics.track("$product.$it", returnActionData.trackingParams.all)
        }
        router.showReturnContainer(returnActionData.container.path)
    }

    override fun onViewShoppedItems(orderDelivery: ICOrderDelivery, order: ICOrder) {
        router.showOrderChangesScreen(orderDelivery.id, orderDelivery.obfuscatedId, order.orderChangesV4)
    }

    override fun onCalloutDeeplinkSelected(deeplink: String) {
        // Deeplink navigation runs against the receiver supplied by the store context's send
        // block, not directly in this handler.
        storeContext.send {
            deeplinkRouter.navigateToDeeplink(this, deeplink)
        }
    }

    override fun onAddToOrderInProgressSelected(payload: ICOrderAddToOrderPayload) {
        if (orderId.isNotEmpty()) {
            router.onAddItemsToOrderSearchSelected(payload)
        }
        // The button click is tracked even when orderId is empty and no search screen opens.
        analyticsService.analytics.track("existing_order.add_to_order_button", mapOf("source_type" to "item_list_preview"))
    }

    /**
     * The parameter shadows the deliveryId field, so the caller's value, not the stored one, picks
     * the delivery.
     */
    override fun onViewDeliveryItemsSelected(deliveryId: String) {
        if (orderId.isNotEmpty()) {
            router.showOrderItemsScreen(orderId, deliveryId)
        }
    }

    override fun onViewItemDetailsSelected(orderItem: ICOrderItem, view: ImageView, sharedElements: Boolean, source: String) {
        if (orderId.isNotEmpty()) {
            orderedItemsRouter.onViewItemDetailsSelected(orderId, orderItem, view, sharedElements, source)
        }
    }

    override fun onViewDeliveryDetailsSelected(orderDelivery: ICOrderDelivery, order: ICOrder) {
        val hasMultipleDeliveries = !order.isSingleDeliveryOrder

        //if the user has more than 1 delivery and no deliveryId, we direct them to the order delivery screen
        if (hasMultipleDeliveries && !deliveryId.isNotNullOrBlank()) {
            // This branch is reached only when the order has several deliveries and no stored
            // deliveryId, so the last argument is always true here.
            router.showOrderDeliveryScreen(order.id, orderDelivery.id, orderDelivery.isPickup, !order.isSingleDeliveryOrder)
        } else {
            analyticsService.analytics.track("order_status.items_click")
            // items that can no longer be changed show the order changes instead
            val forceShowingDelivery = !orderDelivery.areItemsEditable && orderDelivery.shippingInformation == null && !order.isCanceled
            // Example: items not editable, no shipping information and the order not canceled
            // gives the changes screen. An editable delivery, one with shipping information, or a
            // canceled order gives the items list.
            if (!forceShowingDelivery) {
                router.showOrderItemsScreen(order.id, orderDelivery.id)
            } else {
                router.showOrderChangesScreen(orderDelivery.id, orderDelivery.obfuscatedId, order.orderChangesV4)
            }
        }
    }

    override fun onViewReceiptSelected(order: ICOrder) {
        router.showReceipt(receiptLinkUseCase.transformReceiptUrl(order.receiptLink))
    }

    override fun onViewMapSelected(orderDelivery: ICOrderDelivery?) {
        // A null delivery ends the handler before the orderId check.
        orderDelivery ?: return
        if (orderId.isNotEmpty()) {
            router.showTrackShopperScreen(orderId, orderDelivery.id)
        }
    }

    override fun onViewChatSelected(order: ICOrder, obfuscatedDeliveryId: ICObfuscatedDeliveryId, deliveryId: String) {
        analyticsService.analytics.track("order_status.chat_click")
        // Uses the ids passed in rather than the stored fields, so it works before orderId or
        // deliveryId are set.
        router.showOrderDeliveryChatScreen(deliveryId, obfuscatedDeliveryId)
    }

    override fun onContactlessSelected(orderDelivery: ICOrderDelivery?) {
        orderDelivery ?: return
        analyticsService.trackAcceptContactlessClick(orderDelivery)
        router.showContactlessContainer(orderDelivery.id)
    }

    override fun onReceiptDeliveryTimeSelected(delivery: ICOrderDelivery, order: ICOrder) {
        if (orderId.isNotEmpty()) {
            analyticsService.analytics.track("order_status.order_reschedule_click")
            router.showDeliveryOptionScreen(orderId, delivery)
        }
    }

    override fun onReportIssueSelected() {
        if (orderId.isNotEmpty()) {
            router.showReportIssue(orderId)
        }
    }

    override fun onShowPickupLocationPermissions(uuid: String) {
        router.showPickupLocationPermissions(uuid)
    }

    override fun onAddAllToCartSelected(orderUuid: String, obfuscatedDeliveryId: String?) {
        if (orderUuid.isNotEmpty()) {
            host.addOrderItemsToCart(orderUuid, obfuscatedDeliveryId.orEmpty(), addToCartSource = "order_status")
        }
        router.showMainScreen()
    }

    override fun onChangeTipSelected() {
        if (orderId.isNotEmpty()) {
            router.showChangeTipScreen(orderId)
        }
    }

    override fun onChangeNotificationSettingsSelected() {
        router.showNotificationSettings()
    }

    override fun onShowPickupInstructions(instructions: String?) {
        if (instructions != null) {
            router.showPickupInstructions(instructions)
        }
    }

    /**
     * Stores the id that the other handlers check. It has to arrive before those taps for them to
     * navigate.
     */
    override fun orderId(orderId: String) {
        this.orderId = orderId
    }

    override fun deliveryId(deliveryId: String) {
        this.deliveryId = deliveryId
    }

    override fun openUrl(url: String) {
        router.openUrl(url)
    }
}
