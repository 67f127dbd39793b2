package com.instacart.client.receipt.orderdelivery

import android.app.Activity
import com.instacart.client.ICActivityRouterImpl
import com.instacart.client.cart.ICV3AddOrderItemsToCartInterface

/**
 * Opens the rating, tip and report-issue screens of an order from the order status screen, and
 * adds the items of an order to the cart.
 */
class ICOrderDeliveryHostImpl(
    private val activityRouter: ICActivityRouterImpl,
    private val addOrderItemsToCartService: ICV3AddOrderItemsToCartInterface
) : ICOrderDeliveryHost {

    override fun navigateToReportIssueScreen(activity: Activity, orderId: String) {
        activityRouter.navigateToReportIssueScreen(
            activity = activity,
            orderId = orderId,
            source = SOURCE,
            deliveryId = "",
            useNewReportIssues = false,
            isEditable = false,
            payload = null
        )
    }

    override fun navigateToChangeTipScreen(activity: Activity, orderId: String) {
        activityRouter.navigateToChangeTipScreen(activity, orderId, SOURCE)
    }

    override fun navigateToRatingScreen(activity: Activity, orderId: String) {
        activityRouter.navigateToRatingScreen(activity, orderId, SOURCE)
    }

    /**
     * An empty [deliveryId] (the order status had none) adds the items of the whole order.
     */
    override fun addOrderItemsToCart(orderId: String, deliveryId: String, addToCartSource: String) {
        addOrderItemsToCartService.addOrderItemsToCartWithoutFollow(orderId, deliveryId.ifEmpty { null }, addToCartSource)
    }

    private companion object {
        const val SOURCE = "order_status"
    }
}
