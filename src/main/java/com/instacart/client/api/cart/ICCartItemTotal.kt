/*
 * Holds one cart item's price strings, quantity and discount note as read from JSON, with each
 * field falling back to an empty or default value when its key is absent. The derived getters
 * choose which price to show and carry JsonIgnore, so they are never written back out.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.library.util.ILBigDecimalUtil
import java.math.BigDecimal

data class ICCartItemTotal(
    @JsonProperty("display_price_discounted")
    val displayPriceDiscounted: String = "",
    @JsonProperty("display_price_full")
    val displayPriceFull: String = "",
    @JsonProperty("qty")
    val qty: BigDecimal = ILBigDecimalUtil.DEFAULT_BIGDECIMAL,
    @JsonProperty("discount_note")
    val discountNote: String = "",
    @JsonProperty("discount_note_type")
    val discountNoteType: String = ""
) {
    @get:JsonIgnore
    val finalPrice: String
        get() = when {
            // A discounted price made only of whitespace counts as missing, so a value like "  "
            // falls back to the full price.
            displayPriceDiscounted.isNotBlank() -> displayPriceDiscounted
            else -> displayPriceFull
        }

    @get:JsonIgnore
    val originalPrice: String
        get() = displayPriceFull

    /**
     * Uses the same blank test as finalPrice, so it is true exactly when finalPrice comes from the
     * discounted field.
     */
    @get:JsonIgnore
    val isDiscounted: Boolean
        get() = displayPriceDiscounted.isNotBlank()

    companion object {
        // Built with every default.
        val EMPTY = ICCartItemTotal()
    }
}
