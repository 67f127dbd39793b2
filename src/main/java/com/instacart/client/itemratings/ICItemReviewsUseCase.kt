package com.instacart.client.itemratings

import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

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
    /**
     * One page of a product's reviews together with the reviews layout; loading first, then the
     * page or the error, whose retry fetches both again.
     */
    fun fetchProductReviews(
        cacheKey: String,
        productId: String,
        retailerId: String,
        orderBy: ProductReviewsOrderBy?,
        after: String?,
        limit: Int? = null
    ): Observable<UCT<ReviewsAndLayout>> {
        return ICLceUtils.createLce(ICItemReviewsFetchProductReviews(this, cacheKey, productId, retailerId, orderBy, after, limit))
            .map { it.asUCT() }
    }

    data class ReviewsAndLayout(
        val reviews: GetProductReviewsQuery.Data,
        val layout: GetProductReviewsLayoutQuery.Data
    )
}
