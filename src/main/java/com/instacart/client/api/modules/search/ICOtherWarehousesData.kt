/*
 * Carries JSON data about other retailers: an inline-display flag, their actions and a label.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty

data class ICOtherWarehousesData(
    @JsonProperty("display_other_retailers_inline") val isDisplayedInline: Boolean = false,
    @JsonProperty("retailer_actions") val retailerActions: List<ICRetailerAction> = emptyList(),
    @JsonProperty("other_retailers_label") val otherRetailersLabel: String = ""
)
