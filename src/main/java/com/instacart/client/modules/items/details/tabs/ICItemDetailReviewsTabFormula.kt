/*
 * Renders a reviews tab whose extra reviews can be expanded and collapsed. State holds one
 * boolean, which starts out false. The primary reviews are always listed, and the extra reviews
 * follow them only while the state is true. A toggle row and a divider appear only when extra
 * reviews exist. Tapping the toggle sends an analytics event and then transitions to the negated
 * state, which triggers a new evaluation. buildReviewRow turns each review into a content row plus
 * a separator, with the style chosen by the feature flag.
 */
package com.instacart.client.modules.items.details.tabs

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import com.instacart.client.api.modules.items.details.tabs.ICAlcoholReview
import com.instacart.client.api.modules.items.details.tabs.ICAlcoholReviewsTabData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.toCharSequence
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.items.details.ICItemDetailsReviewFormatter
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabReviewAttributionRowDelegate
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabReviewIdsRowRenderModel
import com.instacart.client.modules.items.details.delegates.ICItemDetailTabReviewRowDelegate
import com.instacart.client.modules.items.details.delegates.ICViewMoreButtonDelegate
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.TextColor
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.library.util.ILDisplayUtils

class ICItemDetailReviewsTabFormula(
    private val reviewFormatter: ICItemDetailsReviewFormatter,
    private val analytics: ICContainerAnalyticsService,
    private val itemDetailFlags: ICItemFeatureFlags,
    private val resourceLocator: ICResourceLocator
) : ICModuleFormula<ICAlcoholReviewsTabData, ICItemDetailReviewsTabFormula.State>() {

    /**
     * Every module starts collapsed, whatever its input.
     */
    override fun initialState(input: ICComputedModule<ICAlcoholReviewsTabData>): State {
        return State(showingMoreReviews = false)
    }

    override fun Snapshot<ICComputedModule<ICAlcoholReviewsTabData>, State>.evaluate(): Evaluation<List<Any>> {
        val data = input.data
        val renderModels = buildList {
            // Primary reviews always render first, in input order, and each one shares the tab's
            // brand color.
            data.reviews.forEach { addAll(buildReviewRow(it, data.brandColor)) }

            if (state.showingMoreReviews) {
                // Extra reviews are placed after the primary ones, so expanding only appends rows.
                data.extraData.forEach { addAll(buildReviewRow(it, data.brandColor)) }
            }

            // With no extra reviews there is no toggle, so no callback exists that could ever
            // change the state.
            if (data.extraData.isNotEmpty()) {
                add(
                    if (itemDetailFlags.isIdsEnabled) {
                        RowBuilder(
                            leadingLabelStyle = R.style.ds_body_medium_1,
                            trailingLabelStyle = R.style.ds_body_medium_2
                        ).apply {
                            leading(
                                label(resourceLocator.getString(
                                    when (state.showingMoreReviews) {
                                        true -> R.string.ic__item_details_product_reviews_view_less
                                        else -> R.string.ic__item_details_product_reviews_view_more
                                    }
                                ), color = TextColor.ACTION),
                                Row.LeadingOption.Selectable(
                                    context.callback {
                                        // The event is tracked against the module input before the
                                        // transition. Its name matches the label, so the collapsed
                                        // state sends "view_more_reviews".
                                        analytics.trackCustomEvent(
                                            this@evaluate.input,
                                            when (state.showingMoreReviews) {
                                                true -> "view_less_reviews"
                                                else -> "view_more_reviews"
                                            })
                                        // Flipping the boolean makes the formula re-evaluate. That
                                        // adds or drops the extra rows and swaps the label.
                                        transition(State(showingMoreReviews = !state.showingMoreReviews))
                                    }
                                )
                            )
                        }.build(id = "")
                    } else {
                        ICViewMoreButtonDelegate.RenderModel(
                            id = "more-reviews-button",
                            buttonTextResource = when (state.showingMoreReviews) {
                                true -> R.string.ic__item_details_product_reviews_view_less
                                else -> R.string.ic__item_details_product_reviews_view_more
                            },
                            onClick = context.callback {
                                analytics.trackCustomEvent(
                                    this@evaluate.input,
                                    when (state.showingMoreReviews) {
                                        true -> "view_less_reviews"
                                        else -> "view_more_reviews"
                                    })
                                // This does the same flip as the other branch, so both toggle
                                // styles behave the same way.
                                transition(State(showingMoreReviews = !state.showingMoreReviews))
                            }
                        )
                    }
                )

                // The 1 px divider uses 16 dp side margins converted to pixels. For example, 16 dp
                // at a density of 2.0 gives 32 px.
                add(
                    ICDivider(
                        id = "more-reviews-bottom-divider",
                        size = Dimension.Pixel(1),
                        startMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(16)),
                        endMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(16))
                    )
                )
            }

            // The attribution row needs both a non-null header and a non-empty header image, and
            // it comes last in the list.
            if (data.header != null && data.headerImage.isNotEmpty()) {
                add(
                    ICItemDetailTabReviewAttributionRowDelegate.RenderModel(
                        isIdsEnabled = itemDetailFlags.isIdsEnabled,
                        image = data.headerImage,
                        attribution = data.header ?: ""
                    )
                )
            }
        }
        // The finished list is the whole output; this formula emits nothing besides the rows.
        return Evaluation(renderModels)
    }

    /**
     * showingMoreReviews is true while the extra reviews are expanded.
     */
    data class State(
        val showingMoreReviews: Boolean = false
    )

    /**
     * Every review produces exactly two models: a content row, then a 12pt spacer when the flag is
     * on or a divider when it is off. brandColor is only used in the flag-off path.
     */
    fun buildReviewRow(review: ICAlcoholReview, brandColor: String): Collection<Any> = buildList {
        if (itemDetailFlags.isIdsEnabled) {
            add(
                ICItemDetailTabReviewIdsRowRenderModel(
                    id = "${review.author}-${review.reviewCount}-review-row",
                    author = review.author,
                    review = review.review,
                    rating = review.rating?.let { rating ->
                        SpannableStringBuilder("${reviewFormatter.context.getString(R.string.ic__item_details_product_rating_label)}: $rating")
                    } ?: "",
                    reviewCount = review.reviewCount?.let { count ->
                        reviewFormatter.context.resources.getQuantityString(R.plurals.ic__item_details_reviews, count.toInt(), count)
                    } ?: ""
                )
            )
            add(
                ICSpaceAdapterDelegate.RenderModel(
                    height = Dimension.Resource(R.dimen.ds_space_12pt),
                    color = R.color.ic__surface
                )
            )
        } else {
            // The when expression's value is the body text. It is the plain review when there is
            // no rating, and a styled builder otherwise.
            val bodyText = when (val rating = review.rating) {
                null -> {
                    review.review
                }
                else -> {
                    val styledText = SpannableStringBuilder("${reviewFormatter.context.getString(R.string.ic__item_details_product_rating_label)}: $rating")
                    // The span covers only the rating prefix, from 0 to its current length,
                    // because it is set before the review is appended. The brand color is parsed
                    // with the wine rating color resource as the fallback, and the text is set in
                    // a bold font.
                    styledText.setSpan(
                        ICSpan(
                            ICSpanStyle(
                                ICColor(ICColorUtils.parse(
                                    brandColor, ContextCompat.getColor(reviewFormatter.context, R.color.ic__itemdetail_wine_rating_color)
                                )),
                                typeface = ICContexts.getFontCompat(reviewFormatter.context, R.font.ds_bold)
                            )
                        ),
                        0,
                        styledText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // append returns the builder, so the branch yields the full text. A rating of
                    // "4.5" with the review " Great " becomes "<label>: 4.5 • Great".
                    styledText.append(" • ${review.review.trim()}")
                }
            }

            add(
                ICItemDetailTabReviewRowDelegate.RenderModel(
                    id = "${review.author}-${review.reviewCount}-review-row",
                    author = review.footer.toCharSequence(reviewFormatter.context),
                    review = bodyText
                )
            )
            // This divider's id is built from the author alone, unlike the row id, which also
            // includes the count.
            add(
                ICDivider(
                    id = "${review.author}-review-row-bottom-divider",
                    size = Dimension.Pixel(1),
                    startMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(16)),
                    endMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(16))
                ))
        }
    }
}
