/*
 * Turns events from the order-delivery screen into navigation on the main activity. Every handler
 * passes a lambda to storeContext.send, which runs it against an ICMainActivity. Most destinations
 * go through activity.router.routeTo. Rating, change-tip and report-issue screens go through the
 * ICOrderDeliveryHost passed in. Order and order-items screens go through loggedInFlowDelegate, so
 * they do nothing while that delegate is null. Many public entry points wrap a small private
 * function class, and the class holds only the two constructor dependencies.
 */
package com.instacart.client.receipt

import com.instacart.client.ICMainActivity
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffType
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsKey
import com.instacart.client.orderstatus.splittender.ICOrderStatusSplitTenderContract
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import com.instacart.client.receipt.orderdelivery.ICOrderAddToOrderPayload
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryFragment
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryHost
import com.instacart.client.starmarket.R
import com.instacart.client.trackdelivery.ICTrackDeliveryContract
import com.instacart.formula.android.ActivityStoreContext

class ICOrderDeliveryFragmentRouter(
    private val storeContext: ActivityStoreContext<ICMainActivity>,
    private val activityRouter: ICOrderDeliveryHost
) : ICOrderDeliveryFragment.Listener {

    override fun onAddItemsToOrderSearchSelected(payload: ICOrderAddToOrderPayload) {
        storeContext.send { activity ->
            // Fall back to the in-progress path when the server sent no add-to-order path
            val addToOrderPath = payload.addToOrderV3Path.ifBlank {
                ICLog.e(RuntimeException("Unexpected empty add_to_order_path on delivery ${payload.deliveryId}"))
                "next_gen/add_to_order_in_progress/${payload.deliveryUuid}"
            }

            // Storefront is tested first, so it wins when both flags are true. If neither flag is
            // set, the result is NONE.
            val finalDestination: ICAppRoute.AddToOrder.Destination = when {
                payload.isDestinationStorefront -> ICAppRoute.AddToOrder.Destination.STOREFRONT
                payload.isDestinationExplore -> ICAppRoute.AddToOrder.Destination.EXPLORE
                else -> ICAppRoute.AddToOrder.Destination.NONE
            }

            activity.router.routeTo(
                ICAppRoute.AddToOrder(addToOrderPath, payload.orderId, payload.deliveryId, finalDestination)
            )
        }
    }

    override fun showCancelationSurvey(orderUuid: String) {
        // The function object is built and then invoked at once with the activity that send
        // supplies.
        storeContext.send { ShowCancelationSurvey(orderUuid)(it) }
    }

    override fun showContactlessContainer(deliveryId: String) {
        storeContext.send {
            it.router.routeTo(ICAppRoute.DeliveryHandoff(
                deliveryId,
                handoffType = ICDeliveryHandoffType.Contactless()
            ))
        }
    }

    override fun showDeliveryOptionScreen(orderId: String, orderDelivery: ICOrderDelivery) {
        storeContext.send {
            // Only the delivery's id is forwarded; the rest of orderDelivery is unused here.
            it.router.routeTo(ICAppRoute.OrderDeliveryOptions(orderId, orderDelivery.id))
        }
    }

    override fun showOrderChangesScreen(deliveryId: String, obfuscatedId: ICObfuscatedDeliveryId, showChatTooltip: Boolean) {
        storeContext.send {
            // This entry point always sends the fixed label "Order Status" with the ORDER_CHANGES
            // destination, and it passes showChatTooltip through as v4.
            it.router.routeTo(
                ICAppRoute.OrderChanges(
                    deliveryId = deliveryId,
                    obfuscatedDeliveryId = obfuscatedId,
                    route = "Order Status",
                    destination = ICOrderChangesDestination.ORDER_CHANGES,
                    isSandboxMode = false,
                    v4 = showChatTooltip
                )
            )
        }
    }

    override fun showOrderItemsScreen(orderId: String, orderDeliveryId: String) {
        // Both safe calls mean that a missing delegate or a missing navigateToRoute drops the
        // navigation silently, with no error and no fallback.
        storeContext.send { activity ->
            activity.loggedInFlowDelegate?.navigateToRoute?.invoke(
                ICAppRoute.OrderDeliveryItems(orderId, orderDeliveryId)
            )
        }
    }

    override fun showRateOrderScreen(orderId: String, newFlow: Boolean) {
        storeContext.send { activity ->
            if (newFlow) {
                activity.router.routeTo(
                    ICOrderSatisfactionThumbsKey(null, orderId, "order_status")
                )
            } else {
                activityRouter.navigateToRatingScreen(activity, orderId)
            }
        }
    }

    override fun showUpdateSplitTender(label: String, url: String) {
        storeContext.send {
            // The split-tender screen receives the caller's label and url, plus a fixed source
            // string and its layout resource.
            it.router.routeTo(
                ICOrderStatusSplitTenderContract(
                    label,
                    url,
                    "delivery split tender",
                    R.layout.ic__orderstatus_splittender_screen
                )
            )
        }
    }

    /**
     * These public entry points are not part of the Listener. Each one builds its action object
     * inside the lambda, so construction and invocation happen together.
     */
    fun showReturnContainer(path: String) = storeContext.send { ShowReturnContainer(path)(it) }

    /**
     * Parameter order here differs from the constructor's order (orderDeliveryId, orderId,
     * isMulti, isPickup), so keep them aligned by name when editing either side.
     */
    fun showOrderDeliveryScreen(orderId: String, orderDeliveryId: String, isPickup: Boolean, isMulti: Boolean) =
        storeContext.send { ShowOrderDeliveryScreen(orderDeliveryId, orderId, isMulti, isPickup)(it) }

    fun showReceipt(url: String) = storeContext.send { ShowReceipt(url)(it) }

    fun showTrackShopperScreen(orderId: String, orderDeliveryId: String) =
        storeContext.send { ShowTrackShopperScreen(orderId, orderDeliveryId)(it) }

    fun showOrderDeliveryChatScreen(deliveryId: String, obfuscatedDeliveryId: ICObfuscatedDeliveryId) =
        storeContext.send { ShowOrderDeliveryChatScreen(deliveryId, obfuscatedDeliveryId)(it) }

    /**
     * The enclosing router is passed explicitly because ShowReportIssue is a nested class, not an
     * inner class. It needs that reference to reach the private activityRouter.
     */
    fun showReportIssue(orderId: String) = storeContext.send { ShowReportIssue(this@ICOrderDeliveryFragmentRouter, orderId)(it) }

    fun showPickupLocationPermissions(uuid: String) = storeContext.send { ShowPickupLocationPermissions(uuid)(it) }

    fun showMainScreen() = storeContext.send { ShowMainScreen(it) }

    fun showChangeTipScreen(orderId: String) = storeContext.send { ShowChangeTipScreen(this@ICOrderDeliveryFragmentRouter, orderId)(it) }

    fun showNotificationSettings() = storeContext.send { ShowNotificationSettings(it) }

    fun showPickupInstructions(containerPath: String) = storeContext.send { ShowPickupInstructions(containerPath)(it) }

    fun openUrl(url: String) = storeContext.send { OpenUrl(url)(it) }

    /**
     * Each action is a function type of ICMainActivity, so an instance can be invoked directly
     * with the activity.
     */
    private class ShowCancelationSurvey(val orderUuid: String) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            activity.router.routeTo(ICAppRoute.OrderCancelationSurvey(orderUuid))
        }
    }

    private class ShowChangeTipScreen(
        private val router: ICOrderDeliveryFragmentRouter,
        private val orderId: String,
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            // The host performs this navigation, not the activity router, so the host
            // implementation decides how the change-tip screen opens.
            router.activityRouter.navigateToChangeTipScreen(activity, orderId)
        }
    }

    private class OpenUrl(
        private val url: String
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            activity.router.routeTo(ICAppRoute.WebUrl(url))
        }
    }

    private class ShowOrderDeliveryChatScreen(
        private val deliveryId: String,
        private val obfuscatedDeliveryId: ICObfuscatedDeliveryId,
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            // Unlike showOrderChangesScreen, this call uses an empty route label and ONLY_CHAT,
            // and it leaves v4 at the route's default.
            activity.router.routeTo(
                ICAppRoute.OrderChanges(
                    deliveryId = deliveryId,
                    obfuscatedDeliveryId = obfuscatedDeliveryId,
                    route = "",
                    destination = ICOrderChangesDestination.ONLY_CHAT,
                    isSandboxMode = false
                )
            )
        }
    }

    private class ShowOrderDeliveryScreen(
        private val orderDeliveryId: String,
        private val orderId: String,
        private val isMulti: Boolean,
        private val isPickup: Boolean,
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            // This goes through loggedInFlowDelegate like showOrderItemsScreen, so nothing happens
            // when the delegate is null. sourceType embeds the delivery id; for example, id "42"
            // gives "Delivery ID: 42".
            activity.loggedInFlowDelegate?.navigateToRoute?.invoke(
                ICAppRoute.Order(
                    orderId = orderId,
                    isMulti = isMulti,
                    isPickup = isPickup,
                    sourceType = "Delivery ID: ${orderDeliveryId}",
                    deliveryId = orderDeliveryId
                )
            )
        }
    }

    private class ShowPickupInstructions(
        private val containerPath: String
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            // A blank container path skips navigation entirely, without logging, unlike the
            // add-to-order fallback.
            if (containerPath.isNotBlank()) {
                activity.router.routeTo(ICAppRoute.PickupStatus(containerPath, isNavigatingFromOrderStatus = true))
            }
        }
    }

    private class ShowPickupLocationPermissions(
        private val uuid: String
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            // The path is built from the uuid; for example, "u1" gives
            // "next_gen/pickup/location_permission/u1/?origin=order_status".
            activity.router.routeTo(
                ICAppRoute.PickupLocationPermissions("next_gen/pickup/location_permission/$uuid/?origin=order_status", isNavigatingFromOrderStatus = true)
            )
        }
    }

    private class ShowReceipt(
        private val url: String
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            activity.router.routeTo(ICAppRoute.Receipt(url))
        }
    }

    private class ShowReportIssue(
        private val router: ICOrderDeliveryFragmentRouter,
        private val orderId: String,
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            router.activityRouter.navigateToReportIssueScreen(activity, orderId)
        }
    }

    private class ShowReturnContainer(
        private val path: String
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            activity.router.routeTo(ICAppRoute.Returns(path))
        }
    }

    /**
     * Parameterless actions are singleton objects and public, while the parameterized ones are
     * private classes created per call.
     */
    object ShowMainScreen : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            activity.router.routeTo(ICAppRoute.StorefrontOrRoot)
        }
    }

    object ShowNotificationSettings : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            // Opens the account route on its NOTIFICATIONS menu item, with the other two arguments
            // fixed to false and null.
            activity.router.routeTo(
                ICAppRoute.Account(
                    ICAppRoute.Account.MenuItem.NOTIFICATIONS,
                    false,
                    null
                )
            )
        }
    }

    private class ShowTrackShopperScreen(
        private val orderId: String,
        private val orderDeliveryId: String
    ) : (ICMainActivity) -> Unit {
        override fun invoke(activity: ICMainActivity) {
            // The tracking contract object itself is the route, built from the order and delivery
            // ids.
            activity.router.routeTo(ICTrackDeliveryContract(orderId, orderDeliveryId))
        }
    }
}
