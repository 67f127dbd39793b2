/*
 * Contract for streaming notification settings as UCT loading, content or error states that
 * callers observe over time.
 */
package com.instacart.client.account.notifications

import com.instacart.client.api.account.notifications.ICNotificationSettingsResponse
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICAccountNotificationSettingsUseCase {
    fun notificationSettings(): Observable<UCT<ICNotificationSettingsResponse>>
}
