/*
 * Describes a text module read from JSON through Jackson: formatted text plus a role, an
 * alignment, an optional icon, tracking data and margin multipliers. Every property has a default,
 * so a missing field gives an empty string or collection, a multiplier of 1 or no icon. Role and
 * icon position are plain strings, and the companion constants name known values without
 * restricting what is accepted.
 */
package com.instacart.client.api.primitive

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICText(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("dynamically_requires")
    override val dynamicallyRequires: List<ICDynamicallyRequires> = emptyList(),

    @JsonProperty("margin_top_multiplier")
    override val marginTopMultiplier: Float = 1f,

    @JsonProperty("margin_bottom_multiplier")
    override val marginBottomMultiplier: Float = 1f,

    @JsonProperty("role")
    val role: String = "",

    @JsonProperty("align_text")
    val alignText: String = "",

    @JsonProperty("icon")
    val icon: Icon? = null,

    @JsonProperty("text")
    val text: ICFormattedText = ICFormattedText.EMPTY
) : ICModule.Data, DynamicallyRequires, HasMarginMutliplier {

    /**
     * Is null when the JSON has no "icon". Name, position and color are free strings that default
     * to empty.
     */
    data class Icon(
        @JsonProperty("name")
        val name: String = "",

        @JsonProperty("position")
        val position: String = "",

        @JsonProperty("color")
        val color: String = ""
    ) {
        companion object {
            const val POSITION_LEFT = "left"
            const val POSITION_RIGHT = "right"
        }
    }

    companion object {
        const val ROLE_HEADING = "heading"
        const val ROLE_SUBTEXT = "subtext"
        const val ROLE_PARAGRAPH = "paragraph"
        const val ROLE_SUBHEADING = "subheading"

        /**
         * Built entirely from defaults and shared. As a data class, any instance with all-default
         * values equals it.
         */
        val EMPTY: ICText = ICText()
    }
}
