/*
 * Holds ready-made strings for the ratings section title, value and count.
 */
package com.instacart.client.itemratings

data class ICProductRatingsSummary(
    val sectionTitleString: String,
    val ratingsValueString: String,
    val ratingsAmountString: String,
)
