/*
 * Handles navigation requested by the ordered items screen and the delivery option picker, doing
 * each piece of UI work inside storeContext.send with the activity it supplies. Adding items
 * routes to an add-to-order deep link. Picking a delivery option shows a time confirmation dialog.
 * Viewing an item logs an analytics event, then either opens an order item dialog or builds a full
 * item detail state and pushes an item detail fragment.
 */
package com.instacart.client.receipt

import android.os.Bundle
import android.widget.ImageView
import com.instacart.client.ICMainActivity
import com.instacart.client.api.analytics.ICItemAnalyticsProvider
import com.instacart.client.api.delivery.ICDeliveryOption
import com.instacart.client.api.delivery.ICPickupLocation
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.browse.containers.ICContainerState
import com.instacart.client.checkout.v2.deliveryoption.ICDeliveryInfo
import com.instacart.client.checkout.v2.deliveryoption.ICDeliveryOptionFragment
import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments
import com.instacart.client.core.dialog.ICDialogRouter
import com.instacart.client.itemdetail.container.ICItemDetailContainerState
import com.instacart.client.itemdetail.container.ICItemDetailFlowFragment
import com.instacart.client.itemdetail.container.ICItemDetailPresenterState
import com.instacart.client.itemdetail.container.ICItemDetailState
import com.instacart.client.itemdetail.container.ICQuantityStateFactory
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.receipt.orderdelivery.ICDeliveryTimeConfirmationDialog
import com.instacart.client.receipt.orderdelivery.ICOrderAddToOrderPayload
import com.instacart.client.receipt.orderdelivery.deliveryitems.ICOrderedItemsFragment
import com.instacart.client.routes.ICBrowseItemDetailRouter
import com.instacart.client.starmarket.R
import com.instacart.formula.android.ActivityStoreContext
import java.math.BigDecimal

class ICOrderedItemsRouter(
    private val analyticsService: ICOrderStatusAnalytics,
    private val storeContext: ActivityStoreContext<ICMainActivity>,
    private val itemAnalyticsProvider: ICItemAnalyticsProvider,
    private val dialogRouter: ICDialogRouter,
    private val itemDetailRouter: ICBrowseItemDetailRouter
) : ICOrderedItemsFragment.Listener, ICDeliveryOptionFragment.Listener {
    override fun onAddItemsToOrderSearchSelected(payload: ICOrderAddToOrderPayload) {
        storeContext.send {
            // A blank path is logged as an error and replaced by an in-progress path built from
            // the delivery UUID, so routing still goes ahead.
            val addToOrderPath = if (payload.addToOrderV3Path.isBlank()) {
                ICLog.e(RuntimeException("Unexpected empty add_to_order_path on delivery ${payload.deliveryId}"))
                "next_gen/add_to_order_in_progress/${payload.deliveryUuid}"
            } else {
                payload.addToOrderV3Path
            }
            // Storefront is checked first, so a payload flagged for both storefront and explore
            // goes to the storefront, and one with neither flag gets NONE.
            val destination = when {
                payload.isDestinationStorefront -> ICAppRoute.AddToOrder.Destination.STOREFRONT
                payload.isDestinationExplore -> ICAppRoute.AddToOrder.Destination.EXPLORE
                else -> ICAppRoute.AddToOrder.Destination.NONE
            }
            val deeplinkRoute = ICAppRoute.AddToOrder(
                addToOrderPath,
                payload.orderId,
                payload.deliveryId,
                destination
            )
            it.router.routeTo(deeplinkRoute)
        }
    }

    override fun onDeliveryOptionSelected(
        deliveryOptionsArguments: ICDeliveryOptionsArguments,
        deliveryInfo: ICDeliveryInfo,
        deliveryOption: ICDeliveryOption,
        pickupLocation: ICPickupLocation?
    ) {
        storeContext.send { activity ->
            val warehouse = deliveryInfo.warehouseName
            val deliveryId = deliveryOptionsArguments.deliveryId
            val orderId = deliveryOptionsArguments.orderId
            // A missing pickup location is left out of the dialog arguments.
            val dialogFragment = ICDeliveryTimeConfirmationDialog().apply {
                setArgument("order id", orderId)
                setArgument("delivery id", deliveryId)
                setArgument("delivery option", deliveryOption)
                pickupLocation?.let { setArgument("pickup location", it) }
                setArgument("warehouse", warehouse)
            }
            val requestCode = 123033 ?: dialogFragment.arguments?.getInt("request code", 1023) as Int
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.beginTransaction().apply {
                // Any dialog already shown under the same tag is removed first, so only one
                // confirmation dialog is on screen.
                val prevFragment = fragmentManager.findFragmentByTag("delivery time confirmation dialog")
                if (prevFragment != null) {
                    remove(prevFragment)
                }
                // If the dialog has no argument bundle, a new one is created and attached before
                // the request code is stored in it.
                val arguments = dialogFragment.arguments ?: Bundle().also(dialogFragment::setArguments)
                arguments.putInt("request code", requestCode)
                commitAllowingStateLoss()
            }
            // Running the pending transaction now makes the removal finish before show adds the
            // new dialog under the same tag.
            fragmentManager.executePendingTransactions()
            dialogFragment.show(fragmentManager, "delivery time confirmation dialog")
        }
    }

    override fun onViewItemDetailsSelected(
        orderId: String,
        orderItem: ICOrderItem,
        view: ImageView?,
        isEditable: Boolean,
        source: String
    ) {
        // The caller's source string is the event name. The order item id, the editable state and
        // the order id go in as properties.
        analyticsService.analytics.track(
            source,
            mapOf(
                "source_type" to "order_item_id",
                "source_value" to orderItem.id,
                "source1" to if (isEditable) "editable" else "not_editable",
                "source2" to orderId
            )
        )
        // Editable items open the order item dialog. All other items get a full item detail screen
        // built from the purchased item.
        if (isEditable) {
            storeContext.send { activity ->
                dialogRouter.showOrderItemDialog(activity, orderId, orderItem)
            }
        } else {
            val item: ICItem = orderItem.purchaseItem()
            val itemAnalytics = itemAnalyticsProvider.getItemAnalytics(item)
            // Route and referrer are set before the item analytics is placed in the detail state,
            // so item detail events report order history and this order id.
            itemAnalytics.route = "order_history"
            itemAnalytics.referrerId = orderId

            storeContext.send { activity ->
                val quantity = orderItem.qtyPicked
                val animationDelegate = itemDetailRouter.animationDelegate
                val entryAnimationModel = itemDetailRouter.entryAnimationManager.createAnimationModel(
                    activity.activity,
                    item.id,
                    item.isAvailable,
                    view
                )
                val flags = ICItemDetailFlags.DEFAULT
                val stateFactory = itemDetailRouter.stateFactory
                val legacyItemId = item.v2Id
                val quantityState = stateFactory.quantityStateFactory.createQuantityState(
                    legacyItemId,
                    quantity ?: BigDecimal.ZERO
                )
                // The container path uses the synthetic V3 id derived from the legacy v2 item id,
                // not item.id.
                val containerState = ICContainerState("", "items/${ICV3ItemHelper.syntheticV3ItemId(legacyItemId)}")
                val itemDetailState = ICItemDetailState(
                    false,
                    legacyItemId,
                    item.isAvailable,
                    item.pricing,
                    quantityState,
                    emptySet(),
                    flags,
                    itemAnalytics,
                    containerState,
                    item.isAlcoholic,
                    stateFactory.itemQuantityHost.orderDeliveryCartId(),
                    false,
                    stateFactory.idsFeatureFlag.isIdsEnabled
                )
                val presenterState = ICItemDetailPresenterState(entryAnimationModel, null)
                val fragment = ICItemDetailFlowFragment.newInstance(
                    ICItemDetailContainerState(itemDetailState, presenterState)
                )
                val tag = "item detail fragment / ${item.id}"
                // The tag includes the item id, so a detail screen for the same item is not pushed
                // again while one is still present.
                if (activity.findFragmentByTag(tag) == null) {
                    activity.pushOnTopFragment(
                        activity.itemFragmentAnimationContainer,
                        fragment,
                        tag,
                        *if (animationDelegate.isFragmentTransitionAnimated()) {
                            intArrayOf(0, R.anim.ic__core_slide_toptobottom, 0, R.anim.ic__core_slide_toptobottom)
                        } else {
                            IntArray(0)
                        }
                    )
                }
            }
        }
    }
}
