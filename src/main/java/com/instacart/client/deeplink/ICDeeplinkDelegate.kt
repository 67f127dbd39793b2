/*
 * Defines how an activity's intents become deeplinks. A Factory builds a delegate for one activity
 * and listener. The Listener is told when a link arrives and when it has been consumed.
 */
package com.instacart.client.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

interface ICDeeplinkDelegate {
    fun onCreate(intent: Intent?, savedInstanceState: Bundle?, isRestored: Boolean)
    fun onNewIntent(intent: Intent?, isRestored: Boolean)

    interface Factory {
        fun create(
            activity: FragmentActivity,
            listener: Listener
        ): ICDeeplinkDelegate
    }

    interface Listener {
        fun onDeeplinkReceived(uri: Uri)
        fun onDeeplinkConsumed()
    }
}
