/*
 * Handles a tap on a review's show-all action by leaving state unchanged and running an effect
 * that passes the review id to input.onExpandedRow.
 */
package com.instacart.client.itemratings

import com.instacart.client.itemratingsandreviews.GetProductReviewsQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ShowAllReviewTransition(private val review: GetProductReviewsQuery.Review) :
    Transition<ICRatingsAndReviewsFormula.Input, ICRatingsAndReviewsFormula.State, Unit> {
    override fun TransitionContext<ICRatingsAndReviewsFormula.Input, ICRatingsAndReviewsFormula.State>.toResult(
        event: Unit
    ): Transition.Result<ICRatingsAndReviewsFormula.State> {
        // The row expands only when the parent returns this id in expandedRowIds, which
        // onInputChanged merges into state.
        return transition { input.onExpandedRow(review.id) }
    }
}
