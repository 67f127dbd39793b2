/*
 * Builds the inspiration tab's render model by running child formulas for the cart badge, the
 * logged-in configuration and, once a configuration bundle exists, the inspiration feed. Feed
 * rows, refresh state and paging, refresh and scroll callbacks pass straight through, with an
 * empty list and no-op callbacks while no feed runs. Navigation leaves through the callbacks in
 * Input: search gets the hint override, and recipe taps become DetailsNavigationEvent values. A
 * page view is tracked once when the formula starts.
 */
package com.instacart.client.inspirationtab

import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.noOp
import com.instacart.client.core.randomUUID
import com.instacart.client.inspirationtab.analytics.ICInspirationAnalytics
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.Stream
import com.pelvora.lce.Type

class ICInspirationTabFormula(
    val configurationFormula: ICLoggedInConfigurationFormula,
    val cartBadgeFormula: ICCartBadgeFormula,
    val inspirationFeedFormula: ICInspirationFeedFormula,
    val resourceLocator: ICResourceLocator,
    val analytics: ICInspirationAnalytics
) : StatelessFormula<ICInspirationTabFormula.Input, ICInspirationTabRenderModel>() {

    /**
     * The two ids default to new random UUIDs each time an Input is built without them. They feed
     * the child feed, the analytics call and every details event, so keeping one Input per page
     * keeps these tied together.
     */
    data class Input(
        val headerTitle: String,
        val searchHintOverride: String?,
        val navigateToSearch: (String?) -> Unit,
        val navigateToDetails: (DetailsNavigationEvent) -> Unit,
        val pageLoadId: String = randomUUID(),
        val initialSessionId: String = randomUUID()
    )

    data class DetailsNavigationEvent(
        val recipeId: ICRecipeId,
        val retailerId: String,
        val sessionToken: String?,
        val sourceLoadId: String,
        val pageViewId: String,
        val source: String
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICInspirationTabRenderModel> {
        val cartBadge = context.child(cartBadgeFormula)
        /**
         * The value is null while the configuration is not yet available, which leaves the feed
         * null below.
         */
        val config = context.child(configurationFormula, Unit).value
        val bundle = config?.bundle
        /**
         * The feed child only runs when both the configuration and its bundle are present. Until
         * then the tab renders no rows and inert feed callbacks.
         */
        val feed = if (config != null && bundle != null) {
            context.child(
                formula = inspirationFeedFormula,
                input = ICInspirationFeedFormula.Input(
                    cacheKey = bundle.cacheKey,
                    pageViewId = input.pageLoadId,
                    initialSessionId = input.initialSessionId,
                    onDetailsNavigationEvent = context.eventCallback<ICInspirationFeedFormula.DetailsNavigationEvent> { event ->
                        transition {
                            // Details need a valid inventory session token; without one the tap
                            // does nothing.
                            val sessionToken = config.bundle.retailerInventorySessionToken.validOrNull()?.value
                            // The token is read from the configuration captured during this
                            // evaluation, at the time the tap event arrives.
                            if (sessionToken != null) {
                                input.navigateToDetails(
                                    DetailsNavigationEvent(
                                        recipeId = event.recipeId,
                                        retailerId = config.bundle.currentRetailerId,
                                        sessionToken = sessionToken,
                                        sourceLoadId = event.elementLoadId,
                                        pageViewId = input.pageLoadId,
                                        source = event.source
                                    )
                                )
                            }
                        }
                    }
                )
            )
        } else {
            null
        }

        /**
         * Each feed-derived field falls back when feed is null. For example, isRefreshingFeed
         * compares with true, so a missing feed gives false rather than null.
         */
        return Evaluation(
            renderModel = ICInspirationTabRenderModel(
                cartBadge = cartBadge,
                contentEvent = Type.Content(feed?.rows ?: emptyList()),
                icon = null,
                headerTitle = input.headerTitle,
                searchHint = input.searchHintOverride ?: resourceLocator.getString(R.string.ic__search_hint_keyword),
                isRefreshingFeed = feed?.isRefreshingFeed == true,
                onSearchClicked = context.callback {
                    transition {
                        // The raw override is passed, so this is null when no override was given,
                        // even though the tab shows the default hint string.
                        input.navigateToSearch.invoke(input.searchHintOverride)
                    }
                },
                loadMore = feed?.loadMore ?: noOp(),
                onPullToRefresh = feed?.refreshFeed ?: noOp(),
                onScroll = feed?.onScroll ?: noOp()
            ),
            updates = context.updates {
                // Fires once when the formula starts
                Stream.onInit().onEvent {
                    transition {
                        // Uses the same page load and session ids that were handed to the feed
                        // formula.
                        analytics.trackPageView(input.pageLoadId, input.initialSessionId)
                    }
                }
            }
        )
    }
}
