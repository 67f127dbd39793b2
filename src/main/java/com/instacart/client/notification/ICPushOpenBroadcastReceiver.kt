/*
 * Handles a tap on a push by launching the main activity in a new task with the push's data URI.
 * It then tracks push.open with every intent extra as an event property.
 */
package com.instacart.client.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.instacart.client.ICApplication
import com.instacart.client.ICMainActivity
import com.instacart.library.util.ILArrayMap

class ICPushOpenBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val applicationComponent = (context.applicationContext as ICApplication).daggerManager.applicationComponent
        val pushAnalytics = applicationComponent.pushAnalytics()

        val intentLaunchApp = Intent(context, ICMainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            // Needed because the activity is started from a receiver's context, not from an
            // activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = intent.data
        }
        context.startActivity(intentLaunchApp)

        val eventBundle = intent.extras
        // With no extras, the event is sent with an empty property map.
        val eventProperties = eventBundle?.keySet()?.associateWithTo(ILArrayMap<String, Any?>()) { eventBundle.get(it) } ?: emptyMap()
        pushAnalytics.analyticsService.track("push.open", eventProperties)
    }
}
