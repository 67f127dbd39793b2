/*
 * Holds a user's notification switches as read from JSON, with any missing field defaulting to
 * false. isUserContactable counts only push, SMS or order calls, not the marketing or email flags,
 * and is left out of serialization. EMPTY is the all-false instance.
 */
package com.instacart.client.api.account.notifications

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICNotificationSettings(
    @JsonProperty("marketing_push_enabled") val marketingPushEnabled: Boolean = false,
    @JsonProperty("marketing_sms_enabled") val marketingSmsEnabled: Boolean = false,
    @JsonProperty("order_call_enabled") val orderCallEnabled: Boolean = false,
    @JsonProperty("promotional_emails_enabled") val promotionalEmailsEnabled: Boolean = false,
    @JsonProperty("push_enabled") val pushEnabled: Boolean = false,
    @JsonProperty("sms_enabled") val smsEnabled: Boolean = false
) {
  @get:JsonIgnore
  val isUserContactable get() = pushEnabled || smsEnabled || orderCallEnabled

  companion object {
    val EMPTY = ICNotificationSettings()
  }
}
