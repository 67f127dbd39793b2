/*
 * Contract for sending an activity to the screen that a deep link string names.
 */
package com.instacart.client.deeplink

import android.app.Activity

interface ICDeeplinkRouter {
    fun navigateToDeeplink(
        activity: Activity,
        deeplink: String
    )
}
