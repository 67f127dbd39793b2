/*
 * Carries one filter click with its request key, the current sort and filter selections, and
 * optional UI input.
 */
package com.instacart.client.collections

import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.client.sortfilter.ICSortFilterUi

data class ICFilterClickEvent(
    val requestKey: String,
    val selections: ICSortFilterSelections,
    val uiInput: ICSortFilterUi?
)
