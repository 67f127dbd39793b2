/*
 * Turns a notification toggle into one account.notification_change analytics event, with the
 * setting name as source_type and the Boolean mapped to "enabled" or "disabled" as source_value.
 */
package com.instacart.client.account.notifications.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.segment.analytics.Properties

class ICNotificationSettingsAnalyticsService(
    val analyticsService: ICAnalyticsInterface,
) {
    fun trackAccountNotificationsToggle( setting: String, enabled: Boolean) {
        val value = when (enabled) {
            true -> "enabled"
            false -> "disabled"
        }

        analyticsService.track("account.notification_change", Properties().apply {
            put("source_type", setting)
            put("source_value", value)
        })
    }
}
