/*
 * Logs the user out in three steps, in order: it records the logout click in analytics, clears the
 * stored user data, then starts the signed-out activity that it looks up from the Android DI
 * container.
 */
package com.instacart.client.main.integrations

import android.content.Context
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.core.ICStartSignedOutFlowAction
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.user.ICClearUserDataUseCase

class ICAccountLogoutHandler(
    private val context: Context,
    private val analyticsService: ICAnalyticsService,
    private val clearUserDataUseCase: ICClearUserDataUseCase
) {
    fun onLogout() {
        analyticsService.trackClickedLogout()
        clearUserDataUseCase.clear()
        ICAndroidDi.getDependency(context, ICStartSignedOutFlowAction::class).startSignedOutActivity(context)
    }

}
