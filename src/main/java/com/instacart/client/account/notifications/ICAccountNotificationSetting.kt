/*
 * One switchable setting: its current state, a change callback and whether it is shown.
 */
package com.instacart.client.account.notifications

class ICAccountNotificationSetting(
    val isEnabled: Boolean,
    val toggle: (Boolean) -> Unit,
    val shouldDisplay: Boolean = true
)
