package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData

/**
 * Tracks the tap on place order when Google Pay pays, with the checkout params.
 */
fun ICCheckoutAnalyticsService.trackGooglePayClick() {
    val params = buildParams().all
    analyticsService.track(buildEventName("android_pay_click", params), params)
}

/**
 * Tracks the tap on place order under the event name that the create order action names for a
 * click; an action without one tracks nothing.
 */
fun ICCheckoutAnalyticsService.trackPlacedOrderClick(data: ICCreateOrderData) {
    trackCheckoutAction("click", data)
}
