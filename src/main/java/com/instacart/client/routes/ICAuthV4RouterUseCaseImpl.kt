/*
 * Starts the auth v4 activity in a new task that clears the current one, so back cannot return
 * here.
 */
package com.instacart.client.routes

import android.app.Activity
import android.content.Intent
import com.instacart.client.auth.usecase.ICAuthV4RouterUseCase
import com.instacart.client.authv4.ICAuthV4Activity

internal class ICAuthV4RouterUseCaseImpl : ICAuthV4RouterUseCase {

    override fun startAuthV4Activity(activity: Activity) {
        val intent = Intent(activity, ICAuthV4Activity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
        // Passing 0 for both turns off the enter and exit animations.
        activity.overridePendingTransition(0, 0)
    }
}
