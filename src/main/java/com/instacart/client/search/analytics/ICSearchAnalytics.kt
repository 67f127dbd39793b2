/*
 * Declares the analytics contract for search results: load events, viewport display events and
 * engagement events for result items, query refinements, the hero banner, recipes, zero results
 * and the pickup-location call to action. Every method takes the search's ICSearchIds and
 * ViewLayout. Item-level methods also take the current ICSearchResults, an optional
 * ICSearchRootResults and optional featured results, which are the inputs positions are computed
 * from in displayPosition. Each display method carries a viewport event type and trackable
 * information, while the matching engagement method omits both.
 */
package com.instacart.client.search.analytics

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.search.ICFeaturedSearchResults
import com.instacart.client.search.ICSearchIds
import com.instacart.client.search.ICSearchResultItem
import com.instacart.client.search.ICSearchResults
import com.instacart.client.search.SearchResultLayoutQuery.ViewLayout
import com.instacart.client.search.recipes.ICSearchRecipeCardData

interface ICSearchAnalytics {
  /**
   * Featured and primary loads share one parameter list. A null featuredResults is what
   * displayPosition, for a FEATURED item, treats as index 0 within the featured section.
   */
  fun trackLoadFeaturedResults(searchIds: ICSearchIds, viewLayout: ViewLayout, items: List<ICSearchResultItem>, rootResults: ICSearchRootResults?, searchResults: ICSearchResults, featuredResults: ICFeaturedSearchResults?)
  fun trackLoadPrimaryResults(searchIds: ICSearchIds, viewLayout: ViewLayout, items: List<ICSearchResultItem>, rootResults: ICSearchRootResults?, searchResults: ICSearchResults, featuredResults: ICFeaturedSearchResults?)
  fun trackLoadMorePaginationClickEngagement(searchIds: ICSearchIds, viewLayout: ViewLayout)
  fun trackViewZeroResults(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults)
  fun trackClickZeroResultsCta(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults)
  fun trackLoadQueryRefinements(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults)
  fun trackViewPickupLocationCta(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults)
  fun trackClickPickupLocationCta(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults)
  /**
   * Hero banner and refinement methods accept null search results, unlike the zero-result and
   * pickup-location methods above.
   */
  fun trackLoadHeroBanner(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults?)
  fun trackLoadRecipes(searchIds: ICSearchIds, viewLayout: ViewLayout, recipes: List<ICSearchRecipeCardData>)
  /**
   * searchSectionType is required here, but it is nullable in createItemAnalytics.
   */
  fun trackDisplay(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults?, rootResults: ICSearchRootResults?, featuredResults: ICFeaturedSearchResults?, result: ICSearchResultItem, searchSectionType: ICSearchSectionType, viewPortEvent: ICViewPortEvent.TYPE, trackableInformation: ICTrackableInformation)
  fun trackDisplayQueryRefinements(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults?, viewPortEvent: ICViewPortEvent.TYPE, trackableInformation: ICTrackableInformation)
  fun trackDisplayHeroBanner(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults?, viewPortEvent: ICViewPortEvent.TYPE, trackableInformation: ICTrackableInformation)
  fun trackDisplayRecipe(searchIds: ICSearchIds, viewLayout: ViewLayout, recipe: ICSearchRecipeCardData, viewPortEvent: ICViewPortEvent.TYPE, trackableInformation: ICTrackableInformation)
  /**
   * Same inputs as trackDisplay, minus the viewport event type and trackable information.
   */
  fun trackEngagement(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults?, rootResults: ICSearchRootResults?, featuredResults: ICFeaturedSearchResults?, result: ICSearchResultItem, searchSectionType: ICSearchSectionType)
  fun trackEngagementQueryRefinements(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults?)
  fun trackEngagementHeroBanner(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResult: ICSearchResults?)
  fun trackEngagementRecipe(searchIds: ICSearchIds, viewLayout: ViewLayout, recipe: ICSearchRecipeCardData)
  /**
   * searchSectionType may be null here; displayPosition maps a null section to -2 + 1 = -1, which
   * is not a real rank.
   */
  fun createItemAnalytics(searchIds: ICSearchIds, viewLayout: ViewLayout, searchResults: ICSearchResults?, rootResults: ICSearchRootResults?, rootFeaturedResult: ICFeaturedSearchResults?, item: ICSearchResultItem, searchSectionType: ICSearchSectionType?): ICTrackingParams
  fun createPathMetricProperties(): Map<String, Any>
}
