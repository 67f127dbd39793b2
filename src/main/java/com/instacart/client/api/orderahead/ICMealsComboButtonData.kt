/*
 * Holds the text and tracking data for a meals combo button module, binding each property to a
 * JSON key and supplying the tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICMealsComboButtonData(
    @JsonProperty("text")
    val text: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    companion object {
        /**
         * One shared instance built entirely from the defaults: empty text, ICTrackingParams.EMPTY
         * and no event names.
         */
        val EMPTY = ICMealsComboButtonData()
    }
}
