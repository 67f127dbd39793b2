/*
 * Maps a non-member account landing module from JSON via Jackson into title texts, a header, value
 * propositions, a relaunch flag and the tracking fields required by ICModule.Data. Every property
 * has a default, so absent keys give empty text, strings, lists or false instead of failing.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * UI components required on the Account Landing Page for non-members.
 */
data class ICNonMemberAccountLandingData(
    @JsonProperty("title") val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subtitle") val subtitle: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("value_props_title") val valuePropsTitle: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("header") val header: Header = Header.EMPTY,
    @JsonProperty("value_props") val valueProps: List<ValueProp> = listOf(),
    @JsonProperty("relaunch_feature_enabled") val isRelaunchFeatureEnabled: Boolean = false,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()) : ICModule.Data {

    /**
     * Keeps the banner image with light and dark mode colors as raw strings, empty when absent.
     */
    data class Header(
        @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("color") val color: String = "",
        @JsonProperty("color_dark_mode") val colorDarkMode: String = ""
    ) {

        companion object {
            /**
             * Shared all-default Header, used as the header property's default.
             */
            val EMPTY = Header()
        }
    }

    /**
     * The icon is the only nullable field here; it stays null when "icon" is missing.
     */
    data class ValueProp(
        @JsonProperty("icon") val iconUrl: String? = null,
        @JsonProperty("text") val text: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("subtext") val subtext: ICFormattedText = ICFormattedText.EMPTY
    )

    companion object {
        /**
         * All-default instance; data class equality lets parsed data be compared against it.
         */
        val EMPTY = ICNonMemberAccountLandingData()
    }
}
