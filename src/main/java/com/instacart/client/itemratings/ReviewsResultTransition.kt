/*
 * Folds each result from the reviews stream into formula state. Content appends the new page to
 * the held reviews and refreshes layout, sort options, cursor, next-page flag and total, while
 * loading or error leaves those fields as they are. The lce value then follows the event only
 * while no reviews are held; otherwise it is content.
 */
package com.instacart.client.itemratings

import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ReviewsResultTransition :
    Transition<
        ICRatingsAndReviewsFormula.Input,
        ICRatingsAndReviewsFormula.State,
        UCT<ICItemReviewsUseCase.ReviewsAndLayout>
        > {
    override fun TransitionContext<
        ICRatingsAndReviewsFormula.Input,
        ICRatingsAndReviewsFormula.State
        >.toResult(
        event: UCT<ICItemReviewsUseCase.ReviewsAndLayout>
    ): Transition.Result<ICRatingsAndReviewsFormula.State> {
        // Null when the event carries no content, such as loading or error.
        val reviewData = event.contentOrNull()
        val updatedState = if (reviewData == null) {
            state
        } else {
            state.copy(
                viewLayout = reviewData.layout.viewLayout,
                // Appends the new page, dropping reviews already shown
                reviews = (
                    state.reviews.toMutableList()
                        .apply { addAll(reviewData.reviews.productReviews.reviews) }
                        .distinctBy { it.id }
                        .let {
                            // Dedup keeps the first copy of each id, then compact mode caps the
                            // list at 8: 6 held plus 5 new with one repeat gives 10 distinct
                            // reviews, cut to 8.
                            if (input.limitResults) it.take(8)
                            else it
                        }
                    ),
                sortOptions = reviewData.layout.viewLayout?.productReviews?.sort?.let {
                    // The order the server echoes back decides which option is marked selected,
                    // not the order that was requested.
                    val current = ProductReviewsOrderBy.safeValueOf(reviewData.reviews.productReviews.orderBy)

                    ICReviewsOrderByRenderModel(
                        sortOptions = buildList {
                            // Options always appear in this fixed order, and MOSTRELEVANT is also
                            // selected for UNKNOWN__, so an unrecognised order still marks one
                            // option.
                            add(
                                element = ICSortReviewsOption(
                                    orderByOption = ProductReviewsOrderBy.MOSTRELEVANT,
                                    text = it.mostRelevantLabelString,
                                    selected = current == ProductReviewsOrderBy.MOSTRELEVANT || current == ProductReviewsOrderBy.UNKNOWN__
                                )
                            )
                            add(
                                element = ICSortReviewsOption(
                                    orderByOption = ProductReviewsOrderBy.MOSTRECENT,
                                    text = it.mostRecentLabelString,
                                    selected = current == ProductReviewsOrderBy.MOSTRECENT
                                )
                            )
                            add(
                                element = ICSortReviewsOption(
                                    orderByOption = ProductReviewsOrderBy.HIGHESTRATED,
                                    text = it.highestRatedLabelString,
                                    selected = current == ProductReviewsOrderBy.HIGHESTRATED
                                )
                            )
                            add(
                                element = ICSortReviewsOption(
                                    orderByOption = ProductReviewsOrderBy.LOWESTRATED,
                                    text = it.lowestRatedLabelString,
                                    selected = current == ProductReviewsOrderBy.LOWESTRATED
                                )
                            )
                        },
                        title = it.sortTitleString,
                        sortTrackingEventName = it.sortTrackingEvent?.name,
                        sortAllTrackingEventName = reviewData.layout.viewLayout?.productReviews?.sheet?.sortTrackingEvent?.name
                    )
                },
                after = reviewData.reviews.productReviews.pageInfo.endCursor,
                hasNextPage = reviewData.reviews.productReviews.pageInfo.hasNextPage,
                totalReviews = reviewData.reviews.productReviews.totalAmount
            )
        }

        // Once any review is held, the list shows as content, so loading or failing a later page
        // keeps shown reviews in place; an empty list mirrors the event, and any type not listed
        // throws.
        val lceState: UCT<Unit> = if (updatedState.reviews.isEmpty()) {
            when (val type = event.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> Type.Content(Unit)
                is Type.Error.ThrowableType -> type
                else -> error("this should not happen: $type")
            }
        } else {
            Type.Content(Unit)
        }
        return transition(updatedState.copy(lce = lceState))
    }
}
