/*
 * Jackson-mapped nutrition data for one option item.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * calories stays null when calories_per_serving is absent.
 */
data class ICOrderAheadConfigurableProductsOptionItemNutritionInfo(
    @JsonProperty("calories_per_serving") val calories: Int? = null
)
