/*
 * Turns one setting key and boolean into a single-entry request body.
 */
package com.instacart.client.api.v2.account

data class ICUpdateNotificationSettingRequest(
    val key: String,
    val value: Boolean
) {
    fun toBody(): Map<String, Any> {
        return mapOf(key to value)
    }
}
