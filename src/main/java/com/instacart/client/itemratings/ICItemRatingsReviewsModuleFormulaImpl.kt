/*
 * Builds the render models for an item's ratings and reviews module and fills them from a ratings
 * stream. State starts from a per-module cache that holds the expanded review rows and the sort
 * order, and each change to those two values is written back to that cache. Each evaluation reads
 * the current retailer from the configuration child and subscribes to the ratings use case, keyed
 * on product and retailer. It then stores the mapped ratings and layout in state. Once ratings
 * with a positive count exist, it lays out a summary header, per-unit rating bars and, if the
 * child reviews formula reports reviews, a sort row, the review rows and a view-more row.
 */
package com.instacart.client.itemratings

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import com.instacart.client.api.itemratings.ICItemRatingsData
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.func.into
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.itemratings.delegates.ICItemDetailRatingSummaryRenderModel
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.layouts.ICLayoutStringUtils
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.modules.ICModuleCaches
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICItemRatingsReviewsModuleFormulaImpl(
    private val moduleCaches: ICModuleCaches,
    private val ratingsAndReviewsFormula: ICRatingsAndReviewsFormula,
    private val itemRatingsUseCase: ICItemRatingsUseCase,
    private val ratingsDialogBuilder: ICRatingsDialogBuilder,
    private val layoutAnalytics: ICLayoutAnalytics,
    private val configurationFormula: ICLoggedInConfigurationFormula
) : ICItemRatingsReviewsModuleFormula() {

    /**
     * Looks up this module's cache in the shared module caches by module id, creating an empty one
     * on first use. Later instances for the same id therefore share it and can restore the
     * expanded rows and sort order.
     */
    fun getCache(module: ICComputedModule<ICItemRatingsData>): ICItemRatingsSectionCache {
        return moduleCaches.caches.getOrPut(module.id) { ICItemRatingsSectionCache() } as ICItemRatingsSectionCache
    }

    override fun initialState(input: ICModuleFormula.CustomModuleInput<ICItemRatingsData, Input>): State {
        val cache = getCache(input.module)
        // Only expanded rows and sort order are restored; ratings, layout and the sort model start
        // empty and are refilled from the stream.
        return State(expandedRowIds = cache.expandedRowIds, orderBy = cache.orderBy)
    }

    override fun Snapshot<ICModuleFormula.CustomModuleInput<ICItemRatingsData, Input>, State>.evaluate(): Evaluation<List<Any>> {
        val cache = getCache(input.module)
        // Falls back to an empty string while the configuration child has no bundle. The value
        // goes into the stream key below, so a new retailer id gives a new key.
        val retailerId = context.child(configurationFormula).value?.bundle?.currentRetailerId ?: ""
        // Clears the sort model held while the dialog is open, and hands ICDialogRenderModel.None
        // to showDialog through into.
        val onCloseDialog = context.callback {
            transition(state.copy(sortRenderModel = null), ICDialogRenderModel.None.into(input.input.showDialog))
        }
        // Picking the order that is already active yields none(), so no transition runs and the
        // dialog is not dismissed by this callback.
        val onSortOptionSelected = context.eventCallback<ProductReviewsOrderBy?> { orderBy ->
            if (orderBy != state.orderBy) {
                // The cache is written and the dialog hidden as effects of the transition, so they
                // run only when the order really changes.
                transition(state.copy(orderBy = orderBy)) {
                    cache.orderBy = orderBy
                    input.input.showDialog(ICDialogRenderModel.None)
                }
            } else {
                none()
            }
        }

        // The list stays empty while ratings are null or the rating amount is zero or missing, so
        // the module renders nothing in those cases.
        val renderModels = buildList<Any> {
            // Nothing renders until the first ratings response has arrived and filled the ratings.
            if (state.ratings != null) {
                val ratingsCount = state.ratings?.productRating?.amount ?: 0
                val hideSection = ratingsCount <= 0
                if (!hideSection) {
                    // The child formula gets expanded rows, cache key, sort order, product and
                    // retailer, and it reports back expanded row ids through the callback given
                    // last.
                    val ratingsAndReviewsRenderModel = context.child(ratingsAndReviewsFormula, ICRatingsAndReviewsFormula.Input(
                        state.expandedRowIds,
                        input.module.cacheKey,
                        state.orderBy,
                        input.module.data.productId,
                        retailerId,
                        true,
                        null,
                        context.eventCallback<String> { newRowId ->
                            val expandedRowIds = state.expandedRowIds.toMutableSet()
                            // Works on a copy of the set. Adding an id that is already there
                            // leaves the set unchanged, but the transition and cache write still
                            // run.
                            expandedRowIds.add(newRowId)
                            transition(state.copy(expandedRowIds = expandedRowIds)) {
                                cache.expandedRowIds = expandedRowIds
                            }
                        }
                    ))

                    // Without a ratings summary in the layout the header is skipped, while the
                    // unit bars and reviews below still render.
                    val ratingsLayout = state.ratingsLayout
                    if (ratingsLayout != null) {
                        ratingsLayout.ratingsSummary?.let { ratingSummary ->
                            add(Section(
                                ratingSummary.sectionTitleString,
                                R.style.ds_subtitle_large,
                                ratingSummary.sectionTitleString,
                                Section.Spacing.CLASSIC,
                                null
                            ))
                            add(ICDividerRenderModel.Section("customer reviews top section"))

                            // String.format uses the default locale, so the decimal separator can
                            // differ by device; one digit is kept, e.g. 4.25 becomes "4.3".
                            val rating = String.format("%.1f", state.ratings?.productRating?.let { it.value.toFiveStarPercent() })
                            // Empty when the amount is missing.
                            val totalRatings = "${state.ratings?.productRating?.amount ?: ""}"

                            // The same two values, keyed "rating" and "amount", are passed to
                            // replace for both layout strings.
                            val variableMap = mutableMapOf(
                                "rating" to rating,
                                "amount" to totalRatings
                            )
                            val builder = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
                            // The value string is set in bold and followed by a space and the
                            // plain amount string, all in one leading label.
                            builder.leading(builder.label(buildSpannedString {
                                bold { append(ICLayoutStringUtils.replace(ratingSummary.ratingsValueString, variableMap)) }
                                append(" ")
                                append(ICLayoutStringUtils.replace(ratingSummary.ratingsAmountString, variableMap))
                            }, fontStyleOverride = R.font.ds_regular))
                            add(builder.build(""))
                        }
                    }

                    // Each unit rating becomes one bar. Its value is rescaled from 0 to 100 onto 0
                    // to 5, e.g. value 90 gives 4.5, passed on as 4 because toInt truncates.
                    state.ratings?.productUnitRatings?.forEach { rowData ->
                        val index = rowData.amount ?: 0
                        val percent = rowData.value / 100.0 * 5
                        val alignCount = rowData.percent ?: 0
                        add(ICItemDetailRatingSummaryRenderModel(
                            "summary $percent $index",
                            percent.toInt(),
                            alignCount,
                            rowData.amountString
                        ))
                    }

                    add(ICDividerRenderModel.SubSection("rating summary section"))

                    // Everything from here to the bottom divider is added only when the child
                    // formula reports reviews.
                    if (ratingsAndReviewsRenderModel.hasReviews) {
                        ratingsAndReviewsRenderModel.title?.let {
                            val builder = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
                            builder.leading(it)
                            add(builder.build(""))
                        }

                        ratingsAndReviewsRenderModel.reviewsOrderByRenderModel?.let { sortRenderModel ->
                            val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                            builder.leading(
                                IconResourceImpl(resourceId = R.drawable.ds_organize_sort),
                                label = sortRenderModel.sortOptions.firstOrNull { it.selected }?.text.orEmpty(),
                                contentDescription = null
                            )
                            builder.trailing(
                                option = Row.TrailingOption.Icon(
                                    IconResourceImpl(resourceId = R.drawable.ds_chevron_down),
                                    onSelected = context.callback {
                                        // Keep the sort model in state while its dialog is shown
                                        val newState = state.copy(sortRenderModel = sortRenderModel)
                                        val dialogModel =
                                            ratingsDialogBuilder.buildDialog(newState.sortRenderModel, onCloseDialog, onSortOptionSelected)
                                        transition(newState) {
                                            this@evaluate.input.input.showDialog(dialogModel)
                                        }
                                    }
                                ),
                                contentDescription = null
                            )
                            add(builder.build(""))

                            add(ICDividerRenderModel.SubSection("rating sort section"))
                        }

                        // Review rows come from the child formula as is; a null list adds nothing.
                        addAll(ratingsAndReviewsRenderModel.rows.orEmpty())

                        // The view-more row and the divider above it appear only when the child
                        // supplies a view-more string.
                        ratingsAndReviewsRenderModel.viewMoreString?.let {
                            add(ICDividerRenderModel.SubSection("review list bottom subsection"))
                            val builder = RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                            builder.leading(it)
                            builder.trailing(
                                option = Row.TrailingOption.Icon(
                                    IconResourceImpl(resourceId = R.drawable.ds_chevron_right),
                                    onSelected = context.callback {
                                        // Opening the full reviews screen changes no state, so
                                        // only the side effect runs; it opens with the current
                                        // sort order and expanded rows.
                                        transition {
                                            // Passes product id, the raw sort value (null when no
                                            // order has been chosen), cache key, expanded rows, a
                                            // true flag and the module's analytics params.
                                            input.input.showMoreReviews(
                                                ICShowAllProductReviews(
                                                    input.module.data.productId,
                                                    state.orderBy?.rawValue,
                                                    input.module.cacheKey,
                                                    state.expandedRowIds,
                                                    true,
                                                    input.module.analytics.params.params,
                                                )
                                            )
                                            // Tracking runs only when the child supplies an event
                                            // name, using all of the module's analytics params.
                                            ratingsAndReviewsRenderModel.viewAllReviewsTrackingEventName?.let {
                                                layoutAnalytics.track(it, input.module.analytics.params.params.all)
                                            }
                                        }
                                    }
                                ),
                                contentDescription = null
                            )
                            add(builder.build(""))
                        }
                        // Closes the reviews block; it is skipped along with the block when there
                        // are no reviews.
                        add(ICDividerRenderModel.Section("reviews bottom section"))
                    }
                }
            }
        }

        return Evaluation(
            renderModels,
            context.updates {
                // The stream is keyed on this value, so an equal product and retailer pair keeps
                // the same key across evaluations.
                val queryInput = QueryInput(input.module.data.productId, retailerId)
                onEvent(object : RxStream<ICItemRatingsUseCase.RatingsAndLayout> {
                    override fun key() = queryInput
                    override fun observable(): Observable<ICItemRatingsUseCase.RatingsAndLayout> {
                        // Uses the module cache key together with the product and retailer from
                        // the key object, so the query matches the key.
                        return itemRatingsUseCase.execute(input.module.cacheKey, queryInput.productId, queryInput.retailerId)
                    }
                }) { ratingsAndLayout ->
                    transition(state.copy(
                        ratings = ICProductRatings(
                            productRating = ICProductRating(
                                value = ratingsAndLayout.ratings.productRatings.productRating.value,
                                amount = ratingsAndLayout.ratings.productRatings.productRating.amount
                            ),
                            productUnitRatings = ratingsAndLayout.ratings.productRatings.productUnitRatings.map {
                                // Copies value, amount and percent as they come and takes the
                                // display string from the row's view section.
                                ICProductUnitRating(
                                    value = it.value,
                                    amount = it.amount,
                                    percent = it.percent,
                                    amountString = it.viewSection.amountString
                                )
                            }
                        ),
                        ratingsLayout = ratingsAndLayout.layout.viewLayout.productRatings.ratingsSummary?.let {
                            ICProductRatingsLayout(
                                ratingsSummary = ICProductRatingsSummary(
                                    sectionTitleString = it.sectionTitleString,
                                    ratingsValueString = it.ratingsValueString,
                                    ratingsAmountString = it.ratingsAmountString
                                )
                            )
                        }
                    ))
                }
            }
        )
    }

    /**
     * A data class, so two inputs with equal product and retailer ids compare equal as stream
     * keys.
     */
    data class QueryInput(
        val productId: String,
        val retailerId: String
    )
}
