/*
 * Drives a paged list of product reviews: the input picks product, retailer, sort order and page
 * cursor, and a reviews stream keyed on those values fills state through ReviewsResultTransition.
 * onInputChanged keeps loaded reviews while the sort order stays the same and clears them when it
 * changes, so the next result starts a fresh list. evaluate turns state into heading, body and
 * divider rows, a title and a view-more label chosen by limitResults, and the stream restarts
 * whenever its query key changes. Expanding a review calls the input callback via
 * ShowAllReviewTransition, and the id returns through input.expandedRowIds.
 */
package com.instacart.client.itemratings

import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.itemratings.delegates.ICItemDetailReviewHeadingRenderModel
import com.instacart.client.itemratings.delegates.ICItemDetailReviewRenderModel
import com.instacart.client.itemratingsandreviews.GetProductReviewsLayoutQuery
import com.instacart.client.itemratingsandreviews.GetProductReviewsQuery
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICRatingsAndReviewsFormula(
    private val itemReviewsUseCase: ICItemReviewsUseCase
) : Formula<
    ICRatingsAndReviewsFormula.Input,
    ICRatingsAndReviewsFormula.State,
    ICRatingsAndReviewsRenderModel
    >() {

    // limitResults picks the compact section, which fetches only the first page and holds at most
    // 8 reviews, over the full sheet; onExpandedRow is called when a review body asks to show all
    // of its text.
    data class Input(
        val expandedRowIds: Set<String>,
        val cacheKey: String,
        val orderBy: ProductReviewsOrderBy?,
        val productId: String,
        val retailerId: String,
        val limitResults: Boolean,
        val after: String?,
        val onExpandedRow: (String) -> Unit
    )

    // Also serves as the stream key, so a change in any of these fields starts a new fetch in
    // place of the old one.
    data class QueryInput(
        val productId: String,
        val retailerId: String,
        val orderBy: ProductReviewsOrderBy?,
        val after: String?
    )

    // lce starts as loading and reports loading or error only while no reviews are held; after
    // holds the cursor of the last loaded page.
    data class State(
        val expandedRowIds: Set<String> = emptySet(),
        val viewLayout: GetProductReviewsLayoutQuery.ViewLayout? = null,
        val reviews: List<GetProductReviewsQuery.Review> = emptyList(),
        val sortOptions: ICReviewsOrderByRenderModel? = null,
        val orderBy: ProductReviewsOrderBy? = null,
        val after: String? = null,
        val hasNextPage: Boolean = false,
        val totalReviews: Int = 0,
        val lce: UCT<Unit> = Type.Loading.UnitType
    )

    override fun initialState(input: Input): State {
        return State(
            expandedRowIds = input.expandedRowIds,
            orderBy = input.orderBy,
            after = input.after
        )
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // Same sort order keeps the loaded reviews and takes the new cursor, so the next page
        // appends to them; a different order makes the old list stale, so it is dropped and the
        // cursor cleared.
        val (nextAfter, previousReviews) = if (oldInput.orderBy == input.orderBy) {
            input.after to state.reviews
        } else {
            null to emptyList<GetProductReviewsQuery.Review>()
        }

        return state.copy(
            expandedRowIds = state.expandedRowIds.toMutableSet().apply {
                addAll(input.expandedRowIds)
            },
            reviews = previousReviews,
            orderBy = input.orderBy,
            after = nextAfter
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICRatingsAndReviewsRenderModel> {
        val snapshot = this
        val renderModel = ICRatingsAndReviewsRenderModel(
            rows = buildList {
                // Each review yields a heading row and a body row, and both ids embed the review
                // id so rows stay distinct across pages.
                snapshot.state.reviews.forEachIndexed { index, review ->
                    add(
                        ICItemDetailReviewHeadingRenderModel(
                            id = "Review heading ${review.id}",
                            rating = review.reviewRating.value.toFiveStarPercent(),
                            title = review.viewSection.reviewTitleString,
                            reviewDate = review.viewSection.reviewMetadataString
                        )
                    )

                    add(
                        ICItemDetailReviewRenderModel(
                            id = "${review.id} - review",
                            showAll = review.id in snapshot.state.expandedRowIds,
                            review = review.viewSection.reviewContentString ?: "",
                            showAllText = snapshot.state.viewLayout?.productReviews?.review?.seeMoreString,
                            onShowAll = snapshot.context.callback(key = "show all callback ${review.id}",
                                transition = ShowAllReviewTransition(review)
                            )
                        )
                    )

                    // Dividers go only between reviews: three reviews give two dividers and none
                    // follows the last.
                    if (snapshot.state.reviews.lastIndex != index) {
                        add(ICDividerRenderModel.SubSection("review ${review.id} bottom subsection"))
                    }
                }
            },
            viewMoreString = when {
                // More exists when fewer reviews are loaded than the server total or a next page
                // is reported; for example, 8 loaded of 20 shows the label, and 20 of 20 with no
                // next page hides it.
                snapshot.state.reviews.size < snapshot.state.totalReviews ||
                snapshot.state.hasNextPage -> {
                    // In the compact section, a total of 20 makes the placeholder read 20; the
                    // sheet shows its loading-page text instead.
                    if (snapshot.input.limitResults) {
                        // The title carries an "{amount}" placeholder for the total review count
                        snapshot.state.viewLayout?.productReviews?.viewMore?.viewAllTitleString?.replace(
                            "{amount}",
                            snapshot.state.totalReviews.toString()
                        )
                    } else {
                        snapshot.state.viewLayout?.productReviews?.sheet?.sheetLoadingPageString
                    }
                }
                else -> {
                    null
                }
            },
            title =
                if (snapshot.input.limitResults) {
                    // Missing layout strings fall back to an empty title.
                    snapshot.state.viewLayout?.productReviews?.header?.sectionTitleString
                } else {
                    snapshot.state.viewLayout?.productReviews?.sheet?.sheetTitleString
                } ?: "",
            reviewsOrderByRenderModel = snapshot.state.sortOptions,
            after = snapshot.state.after,
            lce = snapshot.state.lce,
            hasReviews = snapshot.state.reviews.isNotEmpty(),
            viewAllReviewsTrackingEventName = snapshot.state.viewLayout?.productReviews?.viewMore?.clickTrackingEvent?.name
        )
        val stream = snapshot.context.updates {
            // In compact mode the cursor is forced to null, so only the first page is fetched; the
            // sheet pages with input.after, while the sort order comes from state.
            val queryInput = QueryInput(
                productId = input.productId,
                retailerId = input.retailerId,
                orderBy = state.orderBy,
                after = if (input.limitResults) null else input.after
            )
            // Each emission goes through ReviewsResultTransition, which merges the page into
            // state.
            onEvent(
                ReviewsObservableStream(
                    itemReviewsUseCase = itemReviewsUseCase,
                    cacheKey = input.cacheKey,
                    queryInput = queryInput
                ),
                ReviewsResultTransition()
            )
        }

        return Evaluation(renderModel, stream)
    }
}
