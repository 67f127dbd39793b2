/*
 * Picks a localized toast text for the outcome of a notification setting update, choosing a saved
 * or failed string by the setting key and the result's success flag.
 */
package com.instacart.client.account.notifications

import com.instacart.client.account.notifications.network.UpdateNotificationSettingResult
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R

class ICNotificationSettingMessageFactory(
  private val resourceLocator: ICResourceLocator
) {
  fun findMessage(response: UpdateNotificationSettingResult): String? {
    val isSuccess = response.isSuccess
    val settingKey = response.parameter.key
    // Both marketing keys share the same generic saved and failed strings. Any key not listed
    // returns null before the resource locator is called, leaving the caller with no message.
    val resId = when (settingKey) {
      "push_enabled" -> {
        if (isSuccess) {
          R.string.ic__notifications_fragment_pushpreferencesaved
        } else {
          R.string.ic__notifications_fragment_pushupdatefailed
        }
      }
      "no_sms" -> {
        if (isSuccess) {
          R.string.ic__notifications_fragment_smspreferencesaved
        } else {
          R.string.ic__notifications_fragment_smsupdatefailed
        }
      }
      "order_call_enabled" -> {
        if (isSuccess) {
          R.string.ic__notifications_fragment_callorderprefsaved
        } else {
          R.string.ic__notifications_fragment_callorderupdatefailed
        }
      }
      "marketing_sms_enabled" -> {
        if (isSuccess) {
          R.string.ic__notifications_fragment_text_saved
        } else {
          R.string.ic__notifications_fragment_text_failed_to_save
        }
      }
      "marketing_push_enabled" -> {
        if (isSuccess) {
          R.string.ic__notifications_fragment_text_saved
        } else {
          R.string.ic__notifications_fragment_text_failed_to_save
        }
      }
      else -> return null // unhandled setting key
    }

    return resourceLocator.getString(resId)
  }
}
