/*
 * Background job that fetches the current Firebase push token and passes it to the notification
 * service's registerIfNew. enqueueWork is the entry point the notification service and push
 * listener use to request this.
 */
package com.instacart.client.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.ICSafeJobIntentService
import androidx.core.app.JobIntentService
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.instacart.client.ICApplication
import com.instacart.client.logging.ICLog

class ICPushRegistrationService : ICSafeJobIntentService() {

    /**
     * Fetches the current push token and registers it with the server when it is new.
     */
    override fun onHandleWork(intent: Intent) {
        val token = try {
            // Blocks the worker thread until the token task finishes. Any failure is logged and
            // ends the job without registering; a retry happens only on the next enqueue.
            Tasks.await(FirebaseMessaging.getInstance().token)
        } catch (e: Exception) {
            ICLog.e(e, "Push token unavailable")
            return
        }
        (applicationContext as ICApplication).daggerManager.applicationComponent.notificationService().registerIfNew(token)
    }

    companion object {
        @JvmStatic
        fun enqueueWork(context: Context) {
            // All enqueues share this one fixed id, since JobIntentService expects a single job id
            // per service class.
            val jobId = 135
            JobIntentService.enqueueWork(
                context,
                ComponentName(context, ICPushRegistrationService::class.java),
                jobId,
                Intent()
            )
        }
    }
}
