package com.instacart.client.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.ICSafeJobIntentService
import androidx.core.app.JobIntentService

class ICPushRegistrationService : ICSafeJobIntentService() {

    companion object {
        @JvmStatic
        fun enqueueWork(context: Context) {
            // Fixed job id, so repeated enqueues all go to the same JobIntentService work queue
            // instead of creating separate jobs.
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
