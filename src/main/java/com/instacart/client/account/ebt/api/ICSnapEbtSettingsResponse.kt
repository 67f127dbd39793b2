package com.instacart.client.account.ebt.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the SNAP/EBT settings response: the markers setting's copy and whether it is on.
 */
data class ICSnapEbtSettingsResponse(
    @JsonProperty("markers_title")
    val markersTitle: String = "",
    @JsonProperty("markers_subtitle")
    val markersSubtitle: String = "",
    @JsonProperty("markers_enabled")
    val markersEnabled: Boolean = false
)
