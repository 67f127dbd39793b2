/*
 * Jackson-mapped model of one pickable item within an option, carrying its price, deal flag,
 * optional nutrition data and nested override options.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Only nutritionInfo and fullPrice may be null; price defaults to BigDecimal.ZERO so it is never
 * null, and priceBehaviorType falls back to ADDITIVE_PRICE when the key is absent.
 */
data class ICOrderAheadConfigurableProductsOptionItem(
    @JsonProperty("config_option_item_id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("nutri_info") val nutritionInfo: ICOrderAheadConfigurableProductsOptionItemNutritionInfo? = null,
    @JsonProperty("price") val price: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("deal") val isDeal: Boolean = false,
    @JsonProperty("full_price") val fullPrice: BigDecimal? = null,
    @JsonProperty("price_behavior") val priceBehaviorType: ICOrderAheadConfigurableProductsOptionPriceBehaviorType = ICOrderAheadConfigurableProductsOptionPriceBehaviorType.ADDITIVE_PRICE,
    @JsonProperty("overrides") val itemOverrides: List<ICOrderAheadConfigurableProductsOptionOverrideOption> = listOf()
)
