/*
 * Holds one navigation link: its label, icon, action to run, beacon flag, top and bottom text, and
 * image URLs, each mapped from a snake_case JSON key.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction

/**
 * Every property has a default, so a no-argument construction yields empty strings,
 * ICAction.EMPTY, false and an empty list.
 */
data class ICNavigationLink(
    @JsonProperty("label") val label: String = "",
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("beacon_visible") val beaconVisible: Boolean = false,
    @JsonProperty("top_text") val topText: String = "",
    @JsonProperty("bottom_text") val bottomText: String = "",
    @JsonProperty("image_urls") val imageUrls: List<String> = emptyList()
)
