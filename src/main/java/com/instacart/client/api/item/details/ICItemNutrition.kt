/*
 * Nutrition facts for an item, mapped from JSON: serving and calorie text at the top, plus a list
 * of nutrients that can each hold subcategories. Every value is kept as a string, and each field
 * defaults to an empty string or list.
 */
package com.instacart.client.api.item.details

import com.fasterxml.jackson.annotation.JsonProperty

data class ICItemNutrition(
    @JsonProperty("serving_size")
    val servingSize: String = "",
    @JsonProperty("servings_per_container")
    val servingsPerContainer: String = "",
    @JsonProperty("calories")
    val calories: String = "",
    @JsonProperty("disclaimer")
    val disclaimer: String = "",
    @JsonProperty("nutrients")
    val nutrients: List<Nutrient> = emptyList()
) {
    /**
     * Has the same three text fields as Nutrient but no list of its own, so nesting stops at one
     * level.
     */
    data class Subcategory(
        @JsonProperty("label")
        val label: String = "",
        @JsonProperty("total")
        val total: String = "",
        @JsonProperty("pct_daily_value")
        val pctDailyValue: String = ""
    )

    data class Nutrient(
        @JsonProperty("label")
        val label: String = "",
        @JsonProperty("total")
        val total: String = "",
        @JsonProperty("pct_daily_value")
        val pctDailyValue: String = "",
        @JsonProperty("subcategories")
        val subcategories: List<Subcategory> = emptyList()
    )

    companion object {
        /**
         * Because this is a data class, EMPTY equals any instance that has all default values.
         */
        val EMPTY = ICItemNutrition()
    }
}
