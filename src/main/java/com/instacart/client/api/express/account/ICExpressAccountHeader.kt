package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICGraphicsImageList
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Data of the Express account header [ICModule].
 */
data class ICExpressAccountHeader(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header")
    val header: ICFormattedText?  = null,
    @JsonProperty("subheader")
    val subheader: ICFormattedText?  = null,
    @JsonProperty("subheader_help_text")
    val subheaderHelpText: ICFormattedText?  = null,
    @JsonProperty("graphics_mobile")
    val graphics: ICGraphicsImageList = ICGraphicsImageList.EMPTY
) : ICModule.Data
