/*
 * Holds an image banner module mapped by Jackson from snake_case JSON keys; every parameter has a
 * default, so an instance can be built with no arguments, and one check reports whether the core
 * content is missing.
 */
package com.instacart.client.api.modules.banners

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICImageBannerData(
    @JsonProperty(value = "tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty(value = "tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("image") val image: ICImageModel? = null,
    @JsonProperty("header") val header: String? = null,
    @JsonProperty("header_formatted") val headerFormatted: ICFormattedText? = null,
    @JsonProperty("terms_formatted") val termsFormatted: ICFormattedText? = null,
    @JsonProperty("body") val body: String? = null,
    @JsonProperty("action") val action: ICAction? = null,
    @JsonProperty("query_params") val queryParams: ICQueryParams? = null
) : ICModule.Data {
    /**
     * Without this, Jackson would treat the is-prefixed method as a boolean property getter and
     * write it into serialized output.
     */
    @JsonIgnore
    fun isEmptySearchBannerData(): Boolean {
        // Only these four fields count; headerFormatted, termsFormatted, queryParams and the
        // tracking data are ignored, so EMPTY returns true.
        return image == null && header == null && body == null && action == null
    }

    companion object {
        val EMPTY = ICImageBannerData()
    }
}
