/*
 * Cancels all server requests, then opens the welcome screen; from an activity it finishes that
 * activity's whole affinity stack with no transition, otherwise it starts a fresh task.
 */
package com.instacart.client.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.instacart.library.network.ILServerManager

internal class ICStartSignedOutFlowActionImpl(
    private val intentProvider: ICWelcomeActivityIntentProvider,
    private val serverManager: ILServerManager
) : ICStartSignedOutFlowAction() {

    override fun startSignedOutActivity(context: Context) {
        serverManager.cancelAllRequests()
        val intent = intentProvider.initializeIntent(context, false)
        if (context is Activity) {
            context.startActivity(intent)
            context.finishAffinity()
            context.overridePendingTransition(0, 0)
        } else {
            // A non-activity context needs NEW_TASK to start an activity, and CLEAR_TASK drops any
            // screens already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
