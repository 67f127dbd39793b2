/*
 * Carries a service option list module: a header, images keyed by string, the service options and
 * the ICModule.Data tracking fields.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICGraphicsImage
import com.instacart.client.api.modules.ICModule

/**
 * serviceOptions is the only property without a default, so it must be supplied. images is read
 * from the green_option_details key, and its values may be null.
 */
data class ICServiceOptionListData(
    @JsonProperty("header")
    val header: String = "",

    @JsonProperty("green_option_details")
    val images: Map<String, ICGraphicsImage?> = emptyMap(),

    @JsonProperty("service_options")
    val serviceOptions: ICServiceOptions,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
