/*
 * Tab names, selected index and click callback for rendering tabs.
 */
package com.instacart.client.collections

data class TabNavigationRenderModel(
    val tabNames: List<String>,
    val onTabSelected: (Int) -> Unit,
    val selectedTabIndex: Int
)
