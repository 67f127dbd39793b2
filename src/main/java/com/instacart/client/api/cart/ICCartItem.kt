/*
 * A cart line item that Jackson reads from and writes to JSON, holding the item's ids, quantity,
 * replacement choice, source, instructions and tracking data. Every construction runs a check that
 * only logs, and never throws, when ids or a user-choice replacement are missing. Quantities set
 * through create or withQuantity are rounded to two decimal places with HALF_UP, but a quantity
 * passed straight to the constructor keeps its own scale. The id, name and retailerId properties
 * are read from the legacy fields and are left out of JSON. EMPTY, built from all defaults, is the
 * value that isEmpty compares against.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.items.isNullOrEmpty
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.api.modules.replacement.ICReplacementPolicy
import com.instacart.client.logging.ICLog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Every property has a default, so a no-argument call gives an item equal to EMPTY;
 * itemInteractions is JsonIgnore and is neither written to nor read from JSON.
 */
data class ICCartItem(
    @JsonProperty("item_id")
    val itemId: String = "",
    @JsonProperty("legacy_id")
    val legacyItemId: ICLegacyItemId = ICLegacyItemId.EMPTY,
    @JsonProperty("base_item_id")
    val baseItemId: String? = null,
    @JsonProperty("quantity")
    val quantity: BigDecimal = BigDecimal.ZERO,
    /**
     * Optional quantity type of the item.
     */
    @JsonProperty("qty_type")
    val quantityType: ICQtyMeasure? = null,
    @JsonProperty("replacement_item_id")
    val replacementItemId: ICLegacyItemId? = null,
    @JsonProperty("replacement_item_name")
    val replacementItemName: String? = null,
    /**
     * See [com.instacart.client.api.modules.replacement.ICReplacementPolicy] for all possible values
     */
    @JsonProperty("replacement_policy")
    val replacementPolicy: String? = null,
    @JsonProperty("replacement_qty")
    val replacementQuantity: BigDecimal? = null,
    @JsonProperty("replacement_item")
    val replacementItem: ICV3Item? = null,
    @JsonProperty("unit_configurations")
    val unitConfigurations: Any? = null,
    /**
     * Source information describing where this item was added from.
     **/
    @JsonProperty("source_type")
    val sourceType: String = "",
    @JsonProperty("source_value")
    val sourceValue: String = "",
    /**
     * Special instructions for the item in the cart.
     */
    @JsonProperty("special_instructions")
    val specialInstructions: String = "",
    /**
     * Traits the user selected for a replacement.
     */
    @JsonProperty("selected_replacement_traits")
    val replacementTraits: List<String>? = null,
    @JsonProperty("legacy_attributes")
    val legacyAttributes: ICCartItemLegacyAttributes = ICCartItemLegacyAttributes.EMPTY,
    @JsonProperty("is_alcoholic")
    val isAlcoholic: Boolean? = null,
    @JsonProperty("is_rx_item")
    val isRx: Boolean = false,
    @JsonProperty("is_configured_item")
    val isConfiguredItem: Boolean = false,
    @JsonProperty("item_tasks")
    val itemTasks: Set<String> = emptySet(),
    @JsonProperty("tracking")
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("recipe_id")
    val recipeId: String? = null,
    @JsonProperty("content_type")
    val contentType: String? = null,
    @JsonProperty("content_id")
    val contentId: String? = null,
    @JsonProperty("content_details")
    val contentDetails: Map<String, Any>? = null,
    @JsonProperty("replacement_source_type")
    val replacementSourceType: String? = null,
    @JsonProperty("usage_statistics")
    val usageStatistics: List<ICItemUsageStatistic>? = null,
    /**
     * Set when the user accepted the alcohol terms for this item, so the server knows they were.
     */
    @JsonProperty("has_alcohol_agreement")
    val hasAlcoholAgreement: Boolean? = null,
    @JsonIgnore
    val itemInteractions: List<ICInteraction> = emptyList()
) {
    // This returns the legacy id's value, not itemId.
    @get:JsonIgnore
    val id: String
        get() = legacyItemId.value

    @get:JsonIgnore
    val name
        get() = legacyAttributes.item.name

    @get:JsonIgnore
    val retailerId
        get() = legacyAttributes.warehouseId

    // The check runs on every construction, including each copy made by withQuantity, so an item
    // with bad params logs again for each copy.
    init {
        validateConstruction()
    }

    companion object {
        const val ENFORCED_SCALE = 2
        val SCALE_ROUNDING_MODE = RoundingMode.HALF_UP
        /**
         * EMPTY is built from the constructor defaults, so its quantity is BigDecimal.ZERO with
         * scale zero.
         */
        val EMPTY = ICCartItem()

        // Creates items with synthetic item id
        fun create(legacyItemId: ICLegacyItemId, legacyAttributes: ICCartItemLegacyAttributes, quantity: BigDecimal): ICCartItem {
            // The quantity goes through withQuantity so it is scaled, for example 1.005 becomes
            // 1.01 and 3 becomes 3.00.
            return ICCartItem(
                itemId = ICV3ItemHelper.syntheticV3ItemId(legacyItemId),
                legacyItemId = legacyItemId,
                legacyAttributes = legacyAttributes
            ).withQuantity(quantity)
        }
    }

    // Equality here is data-class equality over all fields. BigDecimal equals also compares scale,
    // so an otherwise default item with a quantity of 0.00 from withQuantity does not match EMPTY.
    @JsonIgnore
    fun isEmpty() = this == EMPTY

    @JsonIgnore
    fun isNotEmpty() = !isEmpty()

    @JsonIgnore
    fun validate() {
        // This throws when either id is missing, unlike validateConstruction, which only logs.
        // Callers must invoke it themselves.
        if (!legacyItemId.isNotBlank() || itemId.isEmpty()) throw IllegalArgumentException("missing id")
    }

    @JsonIgnore
    fun withQuantity(quantity: BigDecimal, quantityType: ICQtyMeasure? = this.quantityType): ICCartItem {
        val scaledValue = quantity.setScale(ENFORCED_SCALE, SCALE_ROUNDING_MODE)
        return copy(quantity = scaledValue, quantityType = quantityType)
    }

    // Only logs inconsistent construction parameters, never throws
    private fun validateConstruction() {
        // The message, including the full toString of the item, is built only when debug logging
        // is on.
        if (itemId.isEmpty() || legacyItemId.isEmpty()) {
            if (ICLog.isDebugLoggingEnabled) {
                ICLog.d("creating cart item with invalid params : missing item id / $this")
            }
        }
        // A null policy is parsed as an empty string. The warning fires only for a user-choice
        // policy that has no replacement item id.
        if (ICReplacementPolicy.fromString(replacementPolicy.orEmpty()) is ICReplacementPolicy.UsersChoice &&
            replacementItemId.isNullOrEmpty()
        ) {
            if (ICLog.isDebugLoggingEnabled) {
                ICLog.d("creating cart item with invalid params : missing user choice replacement / $this")
            }
        }
    }
}
