/*
 * Holds the title, subtitle, optional price badge and tracking data for a meals combo header
 * module, binding each property to a JSON key and supplying the tracking fields that ICModule.Data
 * requires.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.modules.ICModule

data class ICMealsComboHeaderData(
    @JsonProperty("title")
    val title: String = "",

    @JsonProperty("subtitle")
    val subtitle: String = "",

    @JsonProperty("badge")
    val badge: ICItemPrice.Badge? = null,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    companion object {
        /**
         * One shared instance built entirely from the defaults: blank strings, no badge,
         * ICTrackingParams.EMPTY and no event names.
         */
        val EMPTY = ICMealsComboHeaderData()
    }
}
