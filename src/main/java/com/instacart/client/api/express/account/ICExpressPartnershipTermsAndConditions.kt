/*
 * Holds a formatted header and terms-and-conditions text, bound to JSON keys through Jackson, plus
 * the tracking data that ICModule.Data requires. Every field has an empty default, so an instance
 * built with no arguments equals EMPTY, which the emptiness check compares against.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressPartnershipTermsAndConditions(
    @JsonProperty("formatted_header")
    val header: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("terms_and_conditions")
    val termsAndConditions: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    companion object {
        /**
         * Data-class equality is structural, so any instance whose four fields all equal these
         * defaults counts as EMPTY.
         */
        val EMPTY = ICExpressPartnershipTermsAndConditions()
    }
}
