package com.instacart.client.search

import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import com.instacart.client.items.ICItemsFormula
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.formula.StreamBuilder

/**
 * Bundles the repository and analytics that search-result loading needs.
 */
class ICLoadSearchResultsIntegration(
    val searchRepo: ICSearchRepo,
    val searchAnalytics: ICSearchAnalytics
) {
    /**
     * Declares the search-results load while the state asks for one: a new run key restarts it
     * with the current query, filters and sort.
     */
    fun addUpdates(
        updates: StreamBuilder<ICSearchFormula.Input, ICSearchFormula.State>,
        layout: SearchResultLayoutQuery.ViewLayout,
        bundle: ICV3Bundle,
        retailerInventorySessionToken: String,
        itemsResult: ICItemsFormula.Output?,
        itemIdsWithContent: List<String>,
    ) {
        val state = updates.state
        state.loadSearchResults.keyOrNull()?.let { key ->
            // With no sort chosen, or an unrecognized one, best match is used.
            val orderBy = state.filtersSelection.selectedSortOptionValue
                ?.let { SearchResultsOrderBy.safeValueOf(it) }
                ?.takeIf { it != SearchResultsOrderBy.UNKNOWN__ }
                ?: SearchResultsOrderBy.BESTMATCH
            updates.events(
                ICLoadSearchResultsStream(key, state, layout, bundle, updates.input, retailerInventorySessionToken, orderBy, this),
                ICLoadSearchResultsIntegrationBindTransition<ICSearchFormula.Input, ICSearchFormula.State, Unit>(state, this, layout),
            )
        }
    }
}
