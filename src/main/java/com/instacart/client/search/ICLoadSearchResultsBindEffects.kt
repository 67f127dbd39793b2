/*
 * Analytics side effect for a finished search-results load: when results arrived, it reports
 * primary results, query refinements and the hero banner against the captured layout.
 */
package com.instacart.client.search

import com.instacart.formula.Effects

class ICLoadSearchResultsBindEffects(
    private val state: ICSearchFormula.State,
    private val results: ICSearchResults?,
    private val integration: ICLoadSearchResultsIntegration,
    private val ids: ICSearchIds,
    private val layout: SearchResultLayoutQuery.ViewLayout
) : Effects {
  override fun execute() {
    val itemCollectionData = state.featuredResults.contentOrNull()
    // Null results mean the load produced no content, so nothing is tracked; primary-results
    // tracking uses the ids passed in, while the other two calls use the ids held on the given
    // state.
    if (results != null) {
      integration.searchAnalytics.trackLoadPrimaryResults(
          searchIds = ids,
          viewLayout = layout,
          items = results.primaryResults,
          rootResults = state.rootResults,
          searchResults = results,
          featuredResults = itemCollectionData,
      )
      integration.searchAnalytics.trackLoadQueryRefinements(
          searchIds = state.searchIds,
          viewLayout = layout,
          searchResult = results
      )
      integration.searchAnalytics.trackLoadHeroBanner(
          searchIds = state.searchIds,
          viewLayout = layout,
          searchResult = results
      )
    }
  }
}
