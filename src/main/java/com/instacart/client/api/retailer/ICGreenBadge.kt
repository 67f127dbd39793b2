/*
 * Holds a green badge's text and its nested tooltip, which defaults to ICGreenBadgeTooltip.EMPTY
 * rather than null.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGreenBadge(
    @JsonProperty("badge_text")
    val badgeText: String = "",
    @JsonProperty("tooltip")
    val tooltip: ICGreenBadgeTooltip = ICGreenBadgeTooltip.EMPTY
) {
    companion object {
        /**
         * Exposes EMPTY to Java callers as a static field.
         */
        @JvmField
        val EMPTY = ICGreenBadge()
    }
}
