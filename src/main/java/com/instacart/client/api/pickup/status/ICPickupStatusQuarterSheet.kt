/*
 * Models a pickup status quarter sheet bound from JSON: superheader, header and subheader text, a
 * colored header icon, and buttons of the type nested in ICButtonListModule, plus the tracking
 * fields overridden from ICModule.Data.
 */
package com.instacart.client.api.pickup.status

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.pickup.ICButtonListModule

/**
 * No property is nullable; a missing header icon falls back to ICColoredIcon.EMPTY, and missing
 * text or buttons fall back to empty values.
 */
data class ICPickupStatusQuarterSheet(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("superheader") val superHeader: String = "",
    @JsonProperty("header") val header: String = "",
    @JsonProperty("subheader") val subHeader: String = "",
    @JsonProperty("header_icon") val headerIcon: ICColoredIcon = ICColoredIcon.EMPTY,
    @JsonProperty("buttons") val buttons: List<ICButtonListModule.Button> = emptyList(),
) : ICModule.Data
