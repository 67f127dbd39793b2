/*
 * Describes a cart banner module that Jackson maps from JSON, binding each field to a snake_case
 * key. Tracking data and the icon default to empty values when absent, while header and label
 * action have no defaults. The label action sits one level deeper, inside its own wrapper object.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCartActionableAwarenessBannerModule(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),

    @JsonProperty("header")
    val header: ICFormattedText,

    @JsonProperty("icon")
    val icon: String = "",

    @JsonProperty("label_action")
    val labelAction: CartLabelAction,

    @JsonProperty("subheader")
    val subHeader: ICFormattedText? = null
) : ICModule.Data {
    /**
     * Wraps the action under its own label_action key, so the JSON nests label_action inside
     * label_action; a missing inner value becomes ICLabelledAction.EMPTY.
     */
    data class CartLabelAction(
        @JsonProperty("label_action")
        val labelAction: ICLabelledAction = ICLabelledAction.EMPTY
    )
}
