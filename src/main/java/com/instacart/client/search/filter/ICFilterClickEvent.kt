/*
 * Carries a filter click: the request key, the current selections, the sort and filter UI shown,
 * and optional reset selections.
 */
package com.instacart.client.search.filter

import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.client.sortfilter.ICSortFilterUi

data class ICFilterClickEvent(
  val requestKey: String,
  val selections: ICSortFilterSelections,
  val uiInput: ICSortFilterUi,
  val resetFilterSelections: ICSortFilterSelections?,
)
