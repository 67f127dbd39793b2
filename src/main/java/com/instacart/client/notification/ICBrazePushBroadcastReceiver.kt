/*
 * Turns the Braze push broadcasts for open, receive and delete into analytics calls through the
 * application's Dagger component. Any other action is only logged at debug level.
 */
package com.instacart.client.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.instacart.client.ICApplication
import com.instacart.client.logging.ICLog

class ICBrazePushBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Each branch casts applicationContext to ICApplication. An open is tracked as "push.open"
        // with an empty property map. A receipt goes through trackPushReceive with an empty map
        // and true. A dismissal is tracked as "push.dismiss".
        when (intent.action) {
            "com.instacart.client.starmarket.intent.APPBOY_NOTIFICATION_OPENED" -> {
                (context.applicationContext as ICApplication).daggerManager.applicationComponent
                    .pushAnalytics()
                    .analyticsService
                    .track("push.open", emptyMap<String, Any>())
            }
            "com.instacart.client.starmarket.intent.APPBOY_PUSH_RECEIVED" -> {
                (context.applicationContext as ICApplication).daggerManager.applicationComponent
                    .pushAnalytics()
                    .trackPushReceive(emptyMap(), true)
            }
            "com.instacart.client.starmarket.intent.APPBOY_PUSH_DELETED" -> {
                (context.applicationContext as ICApplication).daggerManager.applicationComponent
                    .pushAnalytics()
                    .analyticsService
                    .track("push.dismiss")
            }
            else -> ICLog.d("Ignored intent with action: ${intent.action}")
        }
    }
}
