/*
 * Carries the texts offered when content is shared: a URL to copy, an SMS body, and an email
 * subject and body, plus tracking data.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * The four text properties have no defaults, so every construction must supply them, while the
 * tracking properties fall back to empty values.
 */
data class ICShareContentData(
    @JsonProperty("copy_url") val copyUrl: String,
    @JsonProperty("sms_content") val smsContent: String,
    @JsonProperty("email_subject") val emailSubject: String,
    @JsonProperty("email_content") val emailContent: String,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICAction.Data
