/*
 * Holds the tooltip icon and inner text; the inner text defaults to ICGreenBadgeInnerText.EMPTY,
 * so every nested default below ICGreenBadge is blank.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGreenBadgeTooltip(
    @JsonProperty("icon")
    val icon: String = "",
    @JsonProperty("inner_text")
    val innerText: ICGreenBadgeInnerText = ICGreenBadgeInnerText.EMPTY
) {
    companion object {
        @JvmField
        val EMPTY = ICGreenBadgeTooltip()
    }
}
