package com.instacart.client.itemratings

import com.instacart.client.itemratingsandreviews.GetProductReviewsLayoutQuery
import com.instacart.client.itemratingsandreviews.GetProductReviewsQuery

/**
 * Holds the reviews repository whose Apollo API the fetch functions use to run both review
 * queries.
 */
class ICItemReviewsUseCase(
    val itemReviewsRepo: ICItemReviewsRepo
) {
    /**
     * Pairs one reviews response with one layout response so they reach callers together.
     */
    data class ReviewsAndLayout(
        val reviews: GetProductReviewsQuery.Data,
        val layout: GetProductReviewsLayoutQuery.Data
    )
}
