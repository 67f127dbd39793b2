/*
 * Holds the data for a header module mapped from JSON: a formatted title and a background, each
 * with its own dark-mode field, followed by a row of tabs that each pair a label with an action.
 * Every field defaults to an empty value rather than null, and the two tracking fields satisfy
 * ICModule.Data.
 */
package com.instacart.client.api.modules.headers

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICHeaderWithTabsData(
    @JsonProperty("formatted_title") val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_title_dark") val titleDarkMode: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("background") val background: ICBackground = ICBackground.EMPTY,
    @JsonProperty("background_dark") val backgroundDarkMode: ICBackground = ICBackground.EMPTY,
    @JsonProperty("tabs") val tabs: List<ICTab> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    /**
     * A tab with no arguments gets an empty label and ICAction.EMPTY as its action.
     */
    data class ICTab(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY
    )
}
