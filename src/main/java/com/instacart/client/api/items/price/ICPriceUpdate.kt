/*
 * Maps a price update's JSON onto an item id, its legacy id and its pricing, with empty defaults
 * for absent fields.
 */
package com.instacart.client.api.items.price

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId

data class ICPriceUpdate(
    @JsonProperty("id") val itemIdV3: String = "",
    @JsonProperty("legacy_id") val legacyId: ICLegacyItemId = ICLegacyItemId.EMPTY,
    @JsonProperty("pricing") val pricing: ICItemPrice = ICItemPrice.empty()
)
