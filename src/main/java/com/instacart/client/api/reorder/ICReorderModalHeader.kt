/*
 * Holds the reorder modal header payload, with Jackson binding snake_case JSON keys onto retailer
 * logos and two formatted text fields.
 */
package com.instacart.client.api.reorder

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The two tracking properties implement ICModule.Data members, while the other properties fall
 * back to an empty list or ICFormattedText.EMPTY.
 */
data class ICReorderModalHeader
constructor(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("retailer_logos")
    val retailerLogos: List<ICImageModel> = emptyList(),
    @JsonProperty("formatted_header")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_label")
    val label: ICFormattedText = ICFormattedText.EMPTY
) : ICModule.Data
