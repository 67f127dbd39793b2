/*
 * Holds the computed result for a configured item: total calories, a selected-options summary,
 * display price strings and a numeric price.
 */
package com.instacart.client.orderahead.configurableitem

import java.math.BigDecimal

data class ICConfigurableItemCalculatedDetails(
    val totalCalories: Int,
    val selectedOptions: String,
    val priceDetails: PriceDetails,
    val calculatedPrice: BigDecimal
) {
    data class PriceDetails(
        val fullPrice: String? = null,
        val price: String,
        val saleLabel: String? = null
    )
}
