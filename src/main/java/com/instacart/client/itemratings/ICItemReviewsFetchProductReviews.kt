/*
 * Fetches one page of a product's reviews together with the reviews layout as one result. Both
 * queries go through the use case repository's Apollo API under the same cache key and are zipped
 * into one Single. That Single emits only after both queries succeed and fails if either fails.
 * The class is a no-argument function, so each call to invoke builds and sends both queries again.
 */
package com.instacart.client.itemratings

import com.apollographql.apollo.api.Input
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.itemratingsandreviews.GetProductReviewsLayoutQuery
import com.instacart.client.itemratingsandreviews.GetProductReviewsQuery
import io.reactivex.rxjava3.core.Single

internal class ICItemReviewsFetchProductReviews(
    private val useCase: ICItemReviewsUseCase,
    private val cacheKey: String,
    private val productId: String,
    private val retailerId: String,
    private val orderBy: ProductReviewsOrderBy?,
    private val after: String?,
    private val limit: Int?
) : () -> Single<ICItemReviewsUseCase.ReviewsAndLayout> {
    override fun invoke(): Single<ICItemReviewsUseCase.ReviewsAndLayout> {
        // Absent inputs are left out of the query instead of being sent as null
        return Single.zip(
            useCase.itemReviewsRepo.apolloApi.query(
                cacheKey,
                GetProductReviewsQuery(
                    productId,
                    retailerId,
                    Input.optional(orderBy),
                    Input.optional(after),
                    Input.optional(limit)
                )
            ),
            useCase.itemReviewsRepo.apolloApi.query(
                cacheKey,
                GetProductReviewsLayoutQuery()
            )
        ) { reviews, layout ->
            ICItemReviewsUseCase.ReviewsAndLayout(
                reviews = reviews,
                layout = layout
            )
        }
    }
}
