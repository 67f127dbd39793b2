/*
 * Holds an awareness banner module's data, read from snake_case JSON keys. It carries the tracking
 * fields required by ICModule.Data alongside header text, an optional image and subheader, up to
 * two typed actions and background colours.
 */
package com.instacart.client.api.modules.banners

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Header, background colour and both tracking fields have no default and are non-null, so every
 * instance carries them. Image, subheader, both actions and the dark-theme colour fall back to
 * null.
 */
data class ICActionableAwarenessBannerData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String>,

    @JsonProperty("image")
    val image: ICImageModel? = null,

    @JsonProperty("header")
    val header: ICFormattedText,

    @JsonProperty("subheader")
    val subHeader: ICFormattedText? = null,

    @JsonProperty("primary_action")
    val primaryAction: ICTypedAction? = null,

    @JsonProperty("secondary_action")
    val secondaryAction: ICTypedAction? = null,

    @JsonProperty("background_color")
    val backgroundColor: String,

    @JsonProperty("dark_theme_background_color")
    val darkThemeBackgroundColor: String? = null,
) : ICModule.Data
