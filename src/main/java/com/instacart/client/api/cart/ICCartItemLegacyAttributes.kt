/*
 * Carries legacy attributes of a cart item, with Jackson reading the alcohol flag from a key that
 * literally ends in a question mark and defaulting every absent key.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICV3Item

data class ICCartItemLegacyAttributes(
    @JsonProperty("is_alcoholic?")
    val isAlcoholic: Boolean = false,
    @JsonProperty("inventory_area_id")
    val inventoryAreaId: String = "",
    @JsonProperty("item")
    val item: ICV3Item = ICV3Item.EMPTY,
    @JsonProperty("unlisted")
    val unlisted: Boolean = false,
    @JsonProperty("warehouse_id")
    val warehouseId: String = ""
) {
    companion object {
        /**
         * JvmField exposes EMPTY to Java as a static field.
         */
        @JvmField
        val EMPTY = ICCartItemLegacyAttributes()
    }
}
