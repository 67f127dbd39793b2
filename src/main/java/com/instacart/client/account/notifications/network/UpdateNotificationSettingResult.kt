/*
 * Pairs a sent setting request with whether saving it succeeded.
 */
package com.instacart.client.account.notifications.network

import com.instacart.client.api.v2.account.ICUpdateNotificationSettingRequest

data class UpdateNotificationSettingResult(
    val parameter: ICUpdateNotificationSettingRequest,
    val isSuccess: Boolean
)
