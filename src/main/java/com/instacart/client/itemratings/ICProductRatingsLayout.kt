/*
 * Wraps the summary strings that make up the ratings layout.
 */
package com.instacart.client.itemratings

data class ICProductRatingsLayout(
    val ratingsSummary: ICProductRatingsSummary
)
