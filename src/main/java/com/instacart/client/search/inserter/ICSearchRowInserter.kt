/*
 * Defines the contract for objects that add extra rows into a search result list while items are
 * laid out. Each call gets an Input holding the shared mutable rows list and the current row
 * number.
 */
package com.instacart.client.search.inserter

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.search.ICSearchResults
import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.formula.Snapshot

interface ICSearchRowInserter {
  /**
   * The supervisor calls this at most once per row, just before that row's first item is counted.
   */
  fun insertAtRow(input: Input)
  fun insertAtEndOfFirstPage(input: Input)

  data class Input(
    val config: ICLoggedInAppConfiguration,
    val cacheKey: String,
    val retailerInventorySessionToken: String,
    val currentRow: Int,
    val data: ICSearchResults,
    val layout: SearchResultLayoutQuery.ViewLayout,
    val rows: MutableList<Any>,
    val snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>,
  )

  class Factory(
    val searchRecipesRowInserter: ICSearchRecipesRowInserter,
    val featuredProductsInserter: ICSearchFeaturedProductsInserter,
    val gridPlacementsInserter: ICSearchGridPlacementsInserter,
  ) {

  }
}
