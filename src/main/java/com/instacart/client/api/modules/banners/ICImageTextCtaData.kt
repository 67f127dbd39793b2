/*
 * Holds an image, text and call-to-action module mapped by Jackson from snake_case JSON keys, with
 * every display field optional and null by default.
 */
package com.instacart.client.api.modules.banners

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Unlike the image banner data, trackingParams and trackingEventNames have no defaults here, so
 * every construction must supply both of them.
 */
data class ICImageTextCtaData(
    @JsonProperty(value = "tracking_params") override val trackingParams: ICTrackingParams,
    @JsonProperty(value = "tracking_event_names") override val trackingEventNames: Map<String, String>,
    @JsonProperty("image") val image: ICImageModel? = null,
    @JsonProperty("header") val header: String? = null,
    @JsonProperty("body") val body: String? = null,
    @JsonProperty("cta") val cta: String? = null,
    @JsonProperty("action") val action: ICAction? = null,
    @JsonProperty("query_params") val queryParams: ICQueryParams? = null
) : ICModule.Data
