/*
 * Registers every stream the search formula listens to on each evaluation, pairing each stream
 * with the transition that turns its output into new state. Paging of primary and featured items,
 * search result loading, filter loading and featured results all require a layout, bundle and
 * inventory token. Filter-applied events are always observed. Pricing, item price fetches and
 * express notifications require an item card layout.
 */
package com.instacart.client.search

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import com.instacart.client.items.ICItemsFormula
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import kotlin.jvm.internal.Ref

/**
 * The primary paging output sits in a mutable reference that is read when invoke runs, and the
 * reference itself goes to the transition; the featured paging output is a plain value.
 */
internal class ICSearchUpdatesLambda(
    private val layout: SearchResultLayoutQuery.ViewLayout?,
    private val additionalPrimaryResults: Ref.ObjectRef<ICItemsFormula.Output>,
    private val additionalFeaturedResults: ICItemsFormula.Output?,
    private val bundle: ICV3Bundle?,
    private val retailerInventorySessionToken: String?,
    private val formula: ICSearchFormula,
    private val itemsIdsToFetch: List<String>,
) : (StreamBuilder<ICSearchFormula.Input, ICSearchFormula.State>) -> Unit {

    companion object {
        /**
         * Passed to the pricing stream, the price fetch and the express transition, so all three
         * use the same prefix.
         */
        const val PRICING_LAST_SEEN_KEY = "search-pricing"
    }

    override fun invoke(updates: StreamBuilder<ICSearchFormula.Input, ICSearchFormula.State>) {
        val results: ICSearchResults? = updates.state.results.contentOrNull()
        val featured: ICFeaturedSearchResults? = updates.state.featuredResults.contentOrNull()
        if (layout != null && results != null) {
            // An empty fetched page registers nothing, so the transition runs only when a page has
            // actually arrived.
            additionalPrimaryResults.element
                ?.takeIf { it.fetchedPage.isNotEmpty() }
                ?.let { output ->
                    updates.onEvent(
                        StartEventStream(output.fetchedPage),
                        ICSearchAdditionalPrimaryTransition(
                            formula = formula,
                            fetchResult = additionalPrimaryResults,
                            layout = layout,
                            searchResults = results,
                            featuredResults = featured
                        )
                    )
                }

            // Featured paging also needs loaded featured results, because its transition receives
            // them as a non-null value.
            if (featured != null) {
                additionalFeaturedResults
                    ?.takeIf { it.fetchedPage.isNotEmpty() }
                    ?.let { output ->
                        updates.onEvent(
                            StartEventStream(output.fetchedPage),
                            ICSearchAdditionalFeaturedTransition(
                                formula = formula,
                                additionalFeatured = output,
                                layout = layout,
                                results = results,
                                featuredResults = featured
                            )
                        )
                    }
            }
        }

        if (bundle != null && layout != null && retailerInventorySessionToken != null) {
            val integration = formula.loadSearchResultsIntegration
            val input = updates.input
            val state = updates.state
            // A load is requested only while the state holds a key; with no key, no load stream is
            // registered.
            state.loadSearchResults.keyOrNull()?.let { key ->
                val selectedSortOptionValue = state.filtersSelection.selectedSortOptionValue
                // For example, no selected sort value gives best match; a value that safeValueOf
                // cannot map gives UNKNOWN__, which becomes best match below; a recognised value
                // is used as is.
                val orderBy = if (selectedSortOptionValue != null) {
                    SearchResultsOrderBy.safeValueOf(selectedSortOptionValue)
                } else {
                    SearchResultsOrderBy.BESTMATCH
                }
                // Unrecognized sort values fall back to best match
                val sortBy = if (orderBy == SearchResultsOrderBy.UNKNOWN__) SearchResultsOrderBy.BESTMATCH else orderBy
                updates.onEvent(
                    ICLoadSearchResultsStream(key, state, layout, bundle, input, retailerInventorySessionToken, sortBy, integration),
                    ICLoadSearchResultsBinding<ICSearchFormula.Input, ICSearchFormula.State, ICSearchFormula.Event>(
                        state,
                        integration,
                        layout
                    )
                )
            }

            // Filters load the same way, only while the filter load state carries a key, and the
            // stream receives the builder itself.
            updates.state.loadFilters.keyOrNull()?.let { key ->
                updates.onEvent(
                    ICSearchLoadFiltersStream(
                        key,
                        formula,
                        bundle,
                        updates,
                        retailerInventorySessionToken
                    ),
                    ICSearchLoadFiltersTransition(
                        formula
                    )
                )
            }

            // Featured results are fetched only once primary results are content, because the
            // fetch uses their product ids.
            if (updates.state.results.isContent()) {
                updates.onEvent(
                    ICSearchFormulaResultsStream(
                        searchResults = results,
                        bundle = bundle,
                        builder = updates,
                        layout = layout,
                        retailerInventorySessionToken = retailerInventorySessionToken,
                        formula = formula
                    ),
                    ICSearchResultsTransition(results, formula, layout)
                )
            }
        }

        // This stream is registered outside every null check, so filter changes are handled even
        // before a layout or bundle exists.
        updates.onEvent(
            ICSearchFilterEventsStream(formula),
            ICSearchFilterTransition<Unit>(formula)
        )

        layout?.items?.fragments?.itemCardLayout?.let { itemCardLayout ->
            updates.onEvent(
                ICSearchPricingStream(
                    formula = formula,
                    lastSeenPrefix = PRICING_LAST_SEEN_KEY,
                    itemCardLayout = itemCardLayout
                ),
                ICSearchPricingTransition
            )

            // With no item ids the one-shot fetch is skipped, but the express stream below still
            // registers with the empty list.
            if (itemsIdsToFetch.isNotEmpty()) {
                updates.onEvent(
                    StartEventStream(itemsIdsToFetch),
                    ICSearchFetchPricingTransition(
                        formula,
                        PRICING_LAST_SEEN_KEY
                    )
                )
            }

            updates.onEvent(
                ICSearchExpressNotificationsStream(formula),
                ICSearchExpressTransition(
                    itemIds = itemsIdsToFetch,
                    formula = formula,
                    pricingLastSeenPrefix = PRICING_LAST_SEEN_KEY
                )
            )
        }
    }
}
