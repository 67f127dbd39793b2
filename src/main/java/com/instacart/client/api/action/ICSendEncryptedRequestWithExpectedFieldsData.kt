/*
 * Carries the payload of an action that sends a request, optionally encrypted, filled from JSON by
 * Jackson through the snake_case names on each property. Every property has a default, so an
 * instance can be built with any property left out.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * A left-out value becomes an empty string, map or list, zero debounce, no encryption, or a null
 * encryptionKey, which is the only nullable property.
 */
data class ICSendEncryptedRequestWithExpectedFieldsData(
    @JsonProperty("path") val path: String = "",
    @JsonProperty("params") val params: Map<String, Any> = mapOf(),
    @JsonProperty("debounce") val debounce: Long = 0L,
    @JsonProperty("method") val method: String = "",
    @JsonProperty("fields") val fields: List<String> = listOf(),
    @JsonProperty("encrypt") val encrypt: Boolean = false,
    @JsonProperty("encryption_key") val encryptionKey: String? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICAction.Data
