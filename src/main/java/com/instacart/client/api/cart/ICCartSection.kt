/*
 * Models the part of a cart that belongs to one warehouse. It is built from JSON or, through
 * fromCartItems, from that warehouse's cart items. The derived getters are marked JsonIgnore so
 * they are never serialized. Two of them read the nested properties.information block.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.jvm.JvmStatic

data class ICCartSection(
    @JsonProperty("alcoholic")
    val isAlcoholic: Boolean = false,
    @JsonProperty("unlisted")
    val isUnlisted: Boolean = false,
    @JsonProperty("item_count")
    val itemCount: Int = 0,
    @JsonProperty("properties")
    val properties: ICCartSectionProperties = ICCartSectionProperties.EMPTY,
    @JsonProperty("warehouse_id")
    val warehouseId: String = "",
) {
    /**
     * This is an alias for warehouseId, so sections from the same warehouse share an id.
     */
    @get:JsonIgnore
    val id: String
        get() = warehouseId

    /**
     * copy returns a new instance and leaves the receiver unchanged.
     */
    fun withProperties(properties: ICCartSectionProperties): ICCartSection {
        return copy(properties = properties)
    }

    @get:JsonIgnore
    val isMinimumHit: Boolean
        get() {
            // An unlisted section counts as meeting the minimum even when flagged below it. For
            // example, below=true and unlisted=false gives false, while below=true and
            // unlisted=true gives true.
            return !properties.information.error.isBelowOrderMinimum || isUnlisted
        }

    @get:JsonIgnore
    val isNoDeliveryOptions: Boolean
        get() {
            val information = properties.information
            // isBlank also treats a whitespace-only window as missing.
            val blank = information.nextAvailableWindow.isBlank()
            val empty = information.options.isEmpty()
            return blank && empty
        }

    companion object {
        @JvmStatic
        fun fromCartItems(warehouseId: String, cartItems: List<ICCartItem>, properties: ICCartSectionProperties): ICCartSection {
            var isAlcoholic = false
            var isUnlisted = false
            // The flags are ORed, so a single unlisted or alcoholic item marks the whole section.
            // An empty list gives false, false and an itemCount of 0.
            for (item in cartItems) {
                isUnlisted = isUnlisted || item.legacyAttributes.unlisted
                isAlcoholic = isAlcoholic || item.legacyAttributes.isAlcoholic
            }
            return ICCartSection(
                isAlcoholic = isAlcoholic,
                isUnlisted = isUnlisted,
                itemCount = cartItems.size,
                properties = properties,
                warehouseId = warehouseId
            )
        }
    }
}
