/*
 * Pairs a label with a list of retailer id strings; both default to empty, and EMPTY is the shared
 * all-defaults instance.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICStoreChooserRetailerGrouping(
    @JsonProperty("label") val label: String = "",
    @JsonProperty("retailer_ids") val retailerIds: List<String> = listOf()
) {
    companion object {
        val EMPTY = ICStoreChooserRetailerGrouping()
    }
}
