/*
 * Keeps the notification service's marketing push flag in step with the settings store while
 * started. Each state with content emits that setting's enabled value, and only changes are
 * forwarded.
 */
package com.instacart.client.account.notifications

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.notification.ICNotificationService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ICMarketingPushNotificationIntegration(
    private val notificationSettingsManager: ICNotificationSettingsManager,
    private val notificationService: ICNotificationService
) : WithLifecycle {
    override fun start(): Disposable {
        // States without content or without a marketing push setting emit nothing, so they leave
        // the flag as it was.
        return notificationSettingsManager.store.stateChanges()
            .flatMap { uct -> uct.contentOrNull()?.marketingPushSetting?.isEnabled?.let { Observable.just(it) } ?: Observable.empty<Boolean>() }
            .distinctUntilChanged()
            .subscribe { enabled -> notificationService.setMarketingPushEnabled(enabled) }
    }
}
