/*
 * Pairs a product's overall rating with its list of per-unit ratings.
 */
package com.instacart.client.itemratings

data class ICProductRatings(
    val productRating: ICProductRating,
    val productUnitRatings: List<ICProductUnitRating>
)
