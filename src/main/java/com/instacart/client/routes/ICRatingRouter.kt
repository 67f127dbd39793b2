/*
 * Sends order-rating and tip-change routes to their screens. When a pickup-status screen is
 * present, it first pops to the storefront or root.
 */
package com.instacart.client.routes

import com.instacart.client.ICActivityRouter
import com.instacart.client.ICMainActivity
import com.instacart.client.main.ICAppRoute
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionUpdateTrigger
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsKey

class ICRatingRouter(
    val activity: ICMainActivity,
    val activityRouter: ICActivityRouter,
    val fragmentRouter: ICMainFragmentRouter,
    val orSatModalTrigger: ICOrderSatisfactionUpdateTrigger
) {

    fun changeTip(route: ICAppRoute.ChangeTip) {
        // "pickup status" is the same string that ICPickupRouter.showPickupStatus passes to
        // popUntil and to its contract.
        if (activity.supportFragmentManager.findFragmentByTag("pickup status") != null) {
            fragmentRouter.popToStorefrontOrRoot()
        }

        activityRouter.navigateToChangeTipScreen(activity, route.orderId, route.sourceType)
    }

    fun showRatingScreen(route: ICAppRoute.RateOrder) {
        if (activity.supportFragmentManager.findFragmentByTag("pickup status") != null) {
            fragmentRouter.popToStorefrontOrRoot()
        }

        // Null, empty or whitespace-only ids such as "  " become null and are not relayed. Both
        // branches below still receive the unfiltered route.orderId.
        val trimmed = route.orderId?.takeUnless { it.isBlank() }
        if (trimmed != null) {
            orSatModalTrigger.ratingFinishedOrderIdRelay.accept(trimmed)
        }

        // With newFlow, the thumbs contract is shown through the fragment router; otherwise
        // navigation goes through ICActivityRouter.navigateToRatingScreen.
        if (route.newFlow) {
            fragmentRouter.showContract(
                ICOrderSatisfactionThumbsKey(
                    deliveryId = null,
                    orderId = route.orderId,
                    source = route.sourceType
                )
            )
        } else {
            activityRouter.navigateToRatingScreen(activity, route.orderId, route.sourceType)
        }
    }
}
