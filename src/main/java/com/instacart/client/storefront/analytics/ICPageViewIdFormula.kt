package com.instacart.client.storefront.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.randomUUID
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.library.util.isNotNullOrBlank

/**
 * A page_view_id is a unique identifier for a page view on the Storefront V4 surface. Here is how to use it:
 * [onPageContentViewable] should be called once the page ready and UI layout is rendered to the user.
 * [pageViewId] should be passed as analytics params when you call tracking functions.
 */
class ICPageViewIdFormula constructor(
    val analytics: ICAnalyticsInterface
) : Formula<ICPageViewIdFormula.Input, ICPageViewIdFormula.State, ICPageViewIdFormula.Output>() {

    data class Input(
        val retailerSlug: String?
    )

    data class State(
        val mostRecentRetailerSlug: String?,
        val pageViewId: String,
        val pageViewTracked: Boolean,
    )

    data class Output(
        val pageViewId: String,
        val onPageContentViewable: () -> Unit,
    )

    /**
     * A fresh id is made per formula start, even when the initial slug is null.
     */
    override fun initialState(input: Input): State = State(
        mostRecentRetailerSlug = input.retailerSlug,
        pageViewId = randomUUID(),
        pageViewTracked = false
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            renderModel = Output(
                pageViewId = state.pageViewId,
                onPageContentViewable = callback {
                    // The page event fires at most once per pageViewId; repeat calls are ignored
                    // until the retailer changes.
                    if (state.pageViewTracked) {
                        none()
                    } else {
                        transition(state.copy(pageViewTracked = true), effects = ICPageViewIdEffects(this, this@ICPageViewIdFormula))
                    }
                }
            ),
            updates = updates {
                StartEventStream(input).onEvent {
                    // A new page view starts only when both the old and new slugs are non-blank
                    // and differ; the first non-blank slug after a null or blank one is adopted
                    // without changing the id.
                    if (input.retailerSlug.isNotNullOrBlank() && state.mostRecentRetailerSlug.isNotNullOrBlank() && (input.retailerSlug != state.mostRecentRetailerSlug)) {
                        transition(State(mostRecentRetailerSlug = input.retailerSlug, pageViewId = randomUUID(), pageViewTracked = false))
                    } else {
                        if (input.retailerSlug.isNotNullOrBlank()) {
                            transition(state.copy(mostRecentRetailerSlug = input.retailerSlug))
                        } else {
                            // A null or blank slug keeps the last known slug, so a later return to
                            // that same slug does not start a new page view.
                            none()
                        }
                    }
                }
            }
        )
    }
}
