/*
 * Holds the account-benefits module payload, which Jackson maps from snake_case keys: an optional
 * header and a list of benefits, each a graphic with optional text, plus the tracking data that
 * ICModule.Data requires.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * A missing header stays null, while missing benefits default to an empty list, so callers can
 * iterate without a null check.
 */
data class ICExpressAccountBenefits(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header")
    val header: ICFormattedText? = null,
    @JsonProperty("benefits")
    val benefits: List<Benefit> = emptyList()
) : ICModule.Data {

    /**
     * The JSON key formatted_text is exposed as text, and a missing graphic falls back to
     * ICImageModel.EMPTY.
     */
    data class Benefit(
        @JsonProperty("graphic")
        val graphic: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("formatted_text")
        val text: ICFormattedText? = null
    )
}
