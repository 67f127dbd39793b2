/*
 * Holds the metadata block of a response, such as error details, pagination, a timestamp, actions
 * and free-form properties, read from snake_case JSON keys. Every field has a default, so any key
 * may be absent.
 */
package com.instacart.client.api.meta

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPagination
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.analytics.ICAnalyticsAction

/**
 * A missing "properties" key gives an empty map rather than null, unlike the other fields.
 */
data class ICV3Meta constructor(
    @JsonProperty("error_module") val errorModule: ICErrorModule? = null,
    @JsonProperty("pagination") val pagination: ICPagination? = null,
    @JsonProperty("request_timestamp") val requestTimestamp: Long? = null,
    @JsonProperty("action") val action: ICAction? = null,
    @JsonProperty("triggered_action") val triggeredAction: ICAction? = null,
    @JsonProperty("analytics_actions") val analyticsActions: List<ICAnalyticsAction>? = null,
    @JsonProperty("properties") val properties: Map<String, Any> = emptyMap()
) {
    companion object {
        /**
         * All fields are at their defaults here: null, or an empty properties map.
         */
        val EMPTY = ICV3Meta()
    }
}
