/*
 * Holds one rating level's value, optional count and percent, and its display string.
 */
package com.instacart.client.itemratings

data class ICProductUnitRating(
    val value: Int,
    val amount: Int?,
    val percent: Int?,
    val amountString: String
)
