/*
 * Holds the notifications returned by the fetch call, defaulting to an empty list.
 */
package com.instacart.client.api.toast

import com.fasterxml.jackson.annotation.JsonProperty

data class ICFetchNotificationsResponse(
    @JsonProperty("notifications")
    val notifications: List<ICToastNotification> = listOf(),
)
