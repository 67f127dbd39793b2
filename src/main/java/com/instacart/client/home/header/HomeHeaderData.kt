/*
 * Bundles what the home header needs: navigation style, cart badge, an action label with its
 * callback, and an optional search bar and dev shortcut.
 */
package com.instacart.client.home.header

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.home.devshortcut.ICHomeDevShortcut

data class HomeHeaderData(
    val navigationType: ICHeaderNavigationType,
    val cartBadge: ICCartBadgeRenderModel,
    val action: String,
    val searchBar: SearchBar?,
    val onActionSelected: () -> Unit,
    val devShortcut: ICHomeDevShortcut? = null
) {
  /**
   * Search bar settings, with a selection callback separate from onActionSelected.
   */
  data class SearchBar(val searchHint: String, val shownOnSurface: Boolean, val onSearchBarSelected: () -> Unit)
}
