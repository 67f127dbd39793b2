/*
 * Holds a configurable product option's override of nutrition info, price, full price and deal
 * flag, with each JSON key mapped by Jackson.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ICOrderAheadConfigurableProductsOptionOverride(
@JsonProperty("nutri_info")
val nutritionInfo: ICOrderAheadConfigurableProductsOptionItemNutritionInfo? = null,
@JsonProperty("price")
val price: BigDecimal = BigDecimal.ZERO,
@JsonProperty("full_price")
val fullPrice: BigDecimal? = null,
@JsonProperty("deal")
val isDeal: Boolean = false
) {
    companion object {
        /**
         * Shared all-default instance, with zero price, no deal and nothing else set.
         */
        val EMPTY = ICOrderAheadConfigurableProductsOptionOverride()
    }
}
