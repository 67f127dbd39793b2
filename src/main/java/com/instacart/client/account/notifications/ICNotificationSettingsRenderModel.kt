/*
 * Groups the five notification settings, each with its value, toggle callback and display flag,
 * for rendering.
 */
package com.instacart.client.account.notifications

data class ICNotificationSettingsRenderModel(
  val pushSetting: ICAccountNotificationSetting,
  val smsSetting: ICAccountNotificationSetting,
  val marketingPushSetting: ICAccountNotificationSetting,
  val marketingSmsSetting: ICAccountNotificationSetting,
  val orderCallSetting: ICAccountNotificationSetting,
)
