/*
 * Once started, it registers the logged-in user with analyticsService, every logger held by
 * loggingManager, and forterDelegate whenever the user id changes. Disposing the returned
 * Disposable stops this.
 */
package com.instacart.client.user

import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.api.analytics.ICAnalyticsUserData
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.logging.ICLoggingManager
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.forter.ICForterSdkDelegate
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class ICAnalyticsUserRegistrationIntegration(
    val analyticsService: ICAnalyticsService,
    val userBundleManager: ICUserBundleManager,
    val loggingManager: ICLoggingManager,
    val forterDelegate: ICForterSdkDelegate
) : WithLifecycle {

    /**
     * distinctUntilChanged is keyed on userId, so configuration updates for the same user are
     * skipped. For ids 5, 5, 7, registration runs twice.
     */
    override fun start(): Disposable {
        return userBundleManager.loggedInAppConfigurationStream()
            .map { configuration -> ICAnalyticsUserData(configuration.bundle.currentUser.id, configuration) }
            .distinctUntilChanged { user -> user.userId }
            .subscribe({ user ->
                analyticsService.registerUser(user)
                // If the logger or its list is null, identification is skipped.
                loggingManager.logger?.loggers?.forEach { it.identify(user.userId) }
                forterDelegate.setUserId(user.userId)
            }, Functions.ON_ERROR_MISSING)
    }
}
