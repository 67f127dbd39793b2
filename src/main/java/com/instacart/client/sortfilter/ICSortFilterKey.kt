/*
 * Parcelable fragment key holding the request key, the current and reset selections and the UI
 * input that open a sort-filter screen.
 */
package com.instacart.client.sortfilter

import com.instacart.formula.android.FragmentKey

import kotlinx.parcelize.Parcelize

@Parcelize
data class ICSortFilterKey(
  val requestKey: String,
  val selections: ICSortFilterSelections,
  val uiInput: ICSortFilterUi,
  val resetFilterSelection: ICSortFilterSelections = ICSortFilterSelections(),
  override val tag: String = "ICSortFilterKey"
) : FragmentKey
