/*
 * Wraps the notification_settings JSON object and falls back to the all-false EMPTY settings when
 * it is absent.
 */
package com.instacart.client.api.account.notifications

import com.fasterxml.jackson.annotation.JsonProperty

data class ICNotificationSettingsResponse(@JsonProperty("notification_settings") val notificationSettings: ICNotificationSettings = ICNotificationSettings.EMPTY)
