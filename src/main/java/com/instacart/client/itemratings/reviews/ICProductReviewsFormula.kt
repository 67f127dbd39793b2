/*
 * Builds the product reviews screen model by combining two child formulas. The configuration child
 * supplies the retailer id. The ratings-and-reviews child receives the state-held expanded rows,
 * sort order and paging cursor. Its rows are wrapped with a top spacer and an optional divider and
 * loading row. Every user action feeds back through a state transition, which triggers the next
 * evaluation.
 */
package com.instacart.client.itemratings.reviews

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.itemratings.ICRatingsAndReviewsFormula
import com.instacart.client.itemratings.ICRatingsDialogBuilder
import com.instacart.client.itemratings.ICReviewsOrderByRenderModel
import com.instacart.client.itemratings.delegates.ICReviewsLoadingRenderModel
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICProductReviewsFormula(
    val ratingsAndReviewsFormula: ICRatingsAndReviewsFormula,
    val ratingsDialogBuilder: ICRatingsDialogBuilder,
    val layoutAnalytics: ICLayoutAnalytics,
    val configurationFormula: ICLoggedInConfigurationFormula
) : Formula<ICProductReviewsFormula.Input, ICProductReviewsFormula.State, ICProductReviewsRenderModel>() {

    /**
     * expandedRowIds and orderBy only seed initialState; evaluate reads the state copies, so later
     * changes to these input fields are ignored.
     */
    data class Input(
        val productId: String,
        val expandedRowIds: Set<String>,
        val cacheKey: String?,
        val orderBy: ProductReviewsOrderBy?,
        val trackingParams: ICTrackingParams,
        val onClose: () -> Unit
    )

    /**
     * sortRenderModel goes to the dialog builder, set when the sort menu item is selected and
     * cleared when the dialog closes; after is the paging cursor, null meaning the first page.
     */
    data class State(
        val expandedRowIds: Set<String> = emptySet(),
        val sortRenderModel: ICReviewsOrderByRenderModel? = null,
        val orderBy: ProductReviewsOrderBy? = null,
        val after: String? = null
    )

    override fun initialState(input: Input): State = State(expandedRowIds = input.expandedRowIds, orderBy = input.orderBy)

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICProductReviewsRenderModel> {
        val configurationOutput = context.child(configurationFormula)

        /**
         * Uses an empty retailer id while the configuration output has no value or bundle yet.
         */
        val retailerId = configurationOutput.value?.bundle?.currentRetailerId ?: ""

        /**
         * A null input cacheKey is passed to the child as an empty string.
         */
        val ratingsAndReviewsRenderModel = context.child(
            formula = ratingsAndReviewsFormula,
            input = ICRatingsAndReviewsFormula.Input(
                expandedRowIds = state.expandedRowIds,
                cacheKey = input.cacheKey.orEmpty(),
                orderBy = state.orderBy,
                productId = input.productId,
                retailerId = retailerId,
                limitResults = false,
                after = state.after,
                onExpandedRow = context.eventCallback { newRowId ->
                    transition(state.copy(expandedRowIds = state.expandedRowIds.toMutableSet().apply { add(newRowId) }))
                },
            )
        )

        /**
         * Order is fixed: spacer first, then the child's rows, then the optional divider and
         * loading row at the end.
         */
        val renderModels = buildList<Any> {
            add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "product reviews top spacer",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(8),
                    color = R.color.ic__transparent,
                )
            )

            addAll(ratingsAndReviewsRenderModel.rows.orEmpty())

            // The divider and loading row appear only when the child reports a view-more string,
            // which the loading row carries.
            ratingsAndReviewsRenderModel.viewMoreString?.let {
                add(
                    ICDividerRenderModel.SubSection(
                        id = "loading indicator subsection"
                    )
                )
                add(
                    ICReviewsLoadingRenderModel("loading indicator", it)
                )
            }
        }

        return Evaluation(
            output = ICProductReviewsRenderModel(
                lce = ratingsAndReviewsRenderModel.lce,
                rows = if (ratingsAndReviewsRenderModel.lce.isLoading()) emptyList() else renderModels,
                title = ratingsAndReviewsRenderModel.title.orEmpty(),
                orderByRenderModel = state.sortRenderModel,
                onSortMenuItemSelected = context.callback {
                    // Stores the child's current order-by model in state, which the dialog builder
                    // then receives on the next evaluation.
                    transition(state.copy(sortRenderModel = ratingsAndReviewsRenderModel.reviewsOrderByRenderModel))
                },
                showSortMenuItem = ratingsAndReviewsRenderModel.rows.orEmpty().isNotEmpty(),
                dialogRenderModel = ratingsDialogBuilder.buildDialog(
                    model = state.sortRenderModel,
                    onCloseDialog = context.callback {
                        transition(state.copy(sortRenderModel = null))
                    },
                    onOptionSelected = context.eventCallback<ProductReviewsOrderBy?> { sortBy ->
                        if (sortBy != state.orderBy) {
                            // New sort order restarts paging from the first page
                            transition(
                                state.copy(
                                    orderBy = sortBy,
                                    after = null
                                )
                            ) {
                                // Tracking runs as an effect of the transition, with the newly
                                // chosen order.
                                layoutAnalytics.trackSortOrderChanged(input.trackingParams, sortBy)
                            }
                        } else {
                            none()
                        }
                    }
                ),
                onLoadNextPage = context.callback {
                    // Feeds the child's cursor back to it on the next evaluation, e.g. if the
                    // child reports after "p2", the next child input carries after "p2".
                    transition(state.copy(after = ratingsAndReviewsRenderModel.after))
                }
            )
        )
    }
}
