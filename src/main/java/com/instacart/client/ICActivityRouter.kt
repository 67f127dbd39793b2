package com.instacart.client

import android.app.Activity

/**
 * Router used for navigating between screens.
 */
interface ICActivityRouter {
    fun navigateToRatingScreen(activity: Activity, orderId: String, source: String)

    fun navigateToChangeTipScreen(activity: Activity, orderId: String, source: String)
}
