/*
 * Opens order screens through the main fragment router. For order status, it first decides whether
 * the older delivery fragment must be forced, and then checks the V4 flag from
 * ICOrderStatusIsV4UseCase: if V4 is on and nothing is forced, it shows ICOrderStatusContract;
 * otherwise it shows ICOrderDeliveryFragment as the top fragment. The flag is read at each call,
 * so the result depends on what the use case has received so far.
 */
package com.instacart.client.routes

import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.orderhistory.ICOrderHistoryKey
import com.instacart.client.orderstatus.ICOrderStatusContract
import com.instacart.client.orderstatus.items.ICOrderItemsKey
import com.instacart.client.receipt.cancelation.ICCancelationSurveyContract
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryFragment
import com.instacart.client.receipt.orderdelivery.deliveryitems.ICOrderedItemsFragment

class ICOrderRouter(
    val fragmentRouter: ICMainFragmentRouter,
    val orderStatusV4UseCase: ICOrderStatusIsV4UseCase
) {
    fun showOrderStatus(order: ICAppRoute.Order) {
        // For exclusive routes, the stack is cleared back to the storefront or root before the new
        // screen is added.
        if (order.isExclusive) {
            fragmentRouter.popToStorefrontOrRoot()
        }

        // Examples: isForcedV2 true forces V2 without checking the other fields. isMulti true with
        // no delivery id gives true. isMulti false with isPickup true gives true. If isMulti or
        // isPickup is null, a warning is logged and the result is false.
        val shouldForceV2 = order.isForcedV2 || run {
            val isMulti = order.isMulti
            val isPickup = order.isPickup
            if (isMulti == null || isPickup == null) {
                ICLog.w("Cannot determine if we should force v2, received order route with isMulti ${order.isMulti} & isPickup ${order.isPickup}")
                false
            } else {
                (isMulti && order.deliveryId.isEmpty()) || isPickup
            }
        }

        val typedCoupon = order.coupon
        if (orderStatusV4UseCase.isV4 && !shouldForceV2) {
            fragmentRouter.showContract(ICOrderStatusContract(
                orderId = order.orderId,
                deliveryId = order.deliveryId,
                tag = "order status [deliveryId:${order.deliveryId} - orderId:${order.orderId}]",
                appeasementCoupon = typedCoupon?.let {
                    ICOrderStatusContract.AppeasementCoupon(
                        couponCode = it.couponCode,
                        couponPopup = it.couponPopup,
                        couponAutoRedeem = it.couponAutoRedeem,
                        source = it.source
                    )
                }
            ))
        } else {
            // If the route has no tag, a fixed default tag is used for the fragment.
            fragmentRouter.showTopFragment(order.tag ?: "order delivery fragment") {
                ICOrderDeliveryFragment.getInstance(
                    deliveryId = order.deliveryId,
                    orderId = order.orderId,
                    hideCancelButton = order.hideCancelButton,
                    sourceType = order.sourceType,
                    showUnattendedDeliveryInstructionsDialog = order.showUnattendedDeliveryInstructionsDialog
                )
            }
        }
    }

    fun showOrderHistory() {
        fragmentRouter.showContract(ICOrderHistoryKey())
    }

    fun showOrderCancelationSurvey(survey: ICAppRoute.OrderCancelationSurvey) {
        fragmentRouter.showContract(ICCancelationSurveyContract(orderUuid = survey.orderUuid))
    }

    fun showDeliveryItems(items: ICAppRoute.OrderDeliveryItems) {
        // As with the status screen, the V4 flag picks the order status items screen.
        if (orderStatusV4UseCase.isV4) {
            fragmentRouter.showContract(ICOrderItemsKey(orderId = items.orderId, deliveryId = items.deliveryId))
            return
        }
        // The factory block only runs if the router decides it needs a new fragment instance.
        fragmentRouter.showTopFragment("order items fragment") {
            ICOrderedItemsFragment.getInstance(items.orderId, items.deliveryId)
        }
    }
}
