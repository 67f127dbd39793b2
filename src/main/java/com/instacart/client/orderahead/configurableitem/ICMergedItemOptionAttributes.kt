/*
 * Carries calories, price, full price and a deal flag, defaulting to zero or false.
 */
package com.instacart.client.orderahead.configurableitem

import java.math.BigDecimal

data class ICMergedItemOptionAttributes(
    val calories: Int = 0,
    val price: BigDecimal = BigDecimal.ZERO,
    val fullPrice: BigDecimal = BigDecimal.ZERO,
    val isDeal: Boolean = false
)
