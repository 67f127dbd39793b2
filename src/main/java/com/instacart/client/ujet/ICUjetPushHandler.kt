package com.instacart.client.ujet

import android.content.Context

/**
 * Stand-in for the in-app support SDK's push hook (the support SDK is a service that isn't
 * rebuilt here): it keeps the context and hands no push on, since no support session exists.
 */
class ICUjetPushHandler {
    private var context: Context? = null

    fun onCreate(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Returns whether the push was a support message it handled; without the support SDK none is.
     */
    fun onMessageReceived(data: Map<String, String>): Boolean = false
}
