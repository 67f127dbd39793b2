/*
 * Groups a cart section's per-item totals, keyed by legacy item id, with its hash and display
 * information. EMPTY nests the EMPTY defaults of those parts.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICLegacyItemId

data class ICCartSectionProperties(
    @JsonProperty("item_totals") val itemTotals: Map<ICLegacyItemId, ICCartItemTotal> = emptyMap(),
    @JsonProperty("hash") val hash: ICCartSectionHash = ICCartSectionHash.EMPTY,
    @JsonProperty("information") val information: ICCartSectionInformation = ICCartSectionInformation.EMPTY
) {

    companion object {
        @JvmField
        val EMPTY = ICCartSectionProperties()
    }
}
