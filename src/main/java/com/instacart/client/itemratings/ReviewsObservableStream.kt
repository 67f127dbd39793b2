/*
 * Wraps the use case's review fetch as a formula stream whose key() returns the query input, so a
 * new subscription starts whenever product, retailer, order or cursor changes.
 */
package com.instacart.client.itemratings

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ReviewsObservableStream(
    private val itemReviewsUseCase: ICItemReviewsUseCase,
    private val cacheKey: String,
    private val queryInput: ICRatingsAndReviewsFormula.QueryInput
) : RxStream<UCT<ICItemReviewsUseCase.ReviewsAndLayout>> {

    override fun key(): Any = queryInput

    /**
     * Returns the use case's observable directly, so its loading, content and error values reach
     * the transition unchanged.
     */
    override fun observable(): Observable<UCT<ICItemReviewsUseCase.ReviewsAndLayout>> {
        return itemReviewsUseCase.fetchProductReviews(
            cacheKey = cacheKey,
            productId = queryInput.productId,
            retailerId = queryInput.retailerId,
            orderBy = queryInput.orderBy,
            after = queryInput.after
        )
    }
}
