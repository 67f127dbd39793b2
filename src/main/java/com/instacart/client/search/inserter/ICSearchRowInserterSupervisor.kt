/*
 * Tracks how search items fill grid rows, and the first time each row is reached it lets every
 * inserter add content there. The caller calls onNextItem once per item, in order, then
 * addRowsAtEndOfFirstPage after the first page. Row and rowCounter carry over between calls, and
 * all inserters write into one shared rows list.
 */
package com.instacart.client.search.inserter

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.search.ICSearchResults
import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.formula.Snapshot

class ICSearchRowInserterSupervisor(
  val inserters: List<ICSearchRowInserter>,
  val itemsPerRow: Int,
  val config: ICLoggedInAppConfiguration,
  val cacheKey: String,
  val retailerInventorySessionToken: String,
  val data: ICSearchResults,
  val layout: SearchResultLayoutQuery.ViewLayout,
  val rows: MutableList<Any>,
  val snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>,
) {
  /**
   * Items counted so far in the current row. It returns to 0 whenever a row fills or a full-row
   * card ends it.
   */
  var rowCounter = 0
  var row = 1
  /**
   * Rows whose insertAtRow pass has already run, so a row never triggers the inserters twice.
   */
  val rowSet: MutableSet<Int> = mutableSetOf()

  /**
   * Once the first page of items is placed, each inserter may add what belongs after it.
   */
  fun addRowsAtEndOfFirstPage() {
    val input = ICSearchRowInserter.Input(
      config = config,
      cacheKey = cacheKey,
      retailerInventorySessionToken = retailerInventorySessionToken,
      currentRow = row,
      data = data,
      layout = layout,
      rows = rows,
      snapshot = snapshot,
    )
    // Inserters run in list order, so earlier ones append to rows first.
    inserters.forEach { it.insertAtEndOfFirstPage(input) }
  }

  fun onNextItem(cardType: ICItemCardType) {
    if (!rowSet.contains(row)) {
      val input = ICSearchRowInserter.Input(
        config = config,
        cacheKey = cacheKey,
        retailerInventorySessionToken = retailerInventorySessionToken,
        currentRow = row,
        data = data,
        layout = layout,
        rows = rows,
        snapshot = snapshot,
      )
      inserters.forEach { it.insertAtRow(input) }
      rowSet.add(row)
    }

    // These card types take up a full row on their own
    if (cardType is ICItemCardType.XL || cardType is ICItemCardType.PA || cardType is ICItemCardType.C) {
      row++
      rowCounter = 0
    } else {
      rowCounter++
      if (rowCounter == itemsPerRow) {
        row++
        rowCounter = 0
      }
    }
  }
}
