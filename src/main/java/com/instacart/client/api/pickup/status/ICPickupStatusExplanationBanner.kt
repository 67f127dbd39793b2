/*
 * Carries a module banner's formatted header and subheader, an optional background image and an
 * optional button, bound to snake_case JSON keys and exposed as ICModule.Data.
 */
package com.instacart.client.api.pickup.status

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Unlike the plain-string headings, both text fields are nullable, so callers must handle an
 * absent header or subheader.
 */
data class ICPickupStatusExplanationBanner(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header") val header: ICFormattedText? = null,
    @JsonProperty("subheader") val subheader: ICFormattedText? = null,
    @JsonProperty("background_image") val backgroundImage: ICImageModel? = null,
    @JsonProperty("button") val button: Button? = null
) : ICModule.Data {
    /**
     * The JSON key label_action fills the property named action, and either field may be null.
     */
    data class Button(
        @JsonProperty("type") val type: String? = null,
        @JsonProperty("label_action") val action: ICLabelledAction? = null
    )
}
