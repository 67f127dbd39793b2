/*
 * Holds the settings for a reCAPTCHA module: a dynamic data key, the site key, and tracking
 * values, each read from JSON.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICRecaptchaData(
    @JsonProperty("dynamic_data_key") val dynamicDataKey: String = "",
    @JsonProperty("sitekey") val siteKey: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
