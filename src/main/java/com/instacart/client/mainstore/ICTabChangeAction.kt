/*
 * Describes a switch to a main store tab, with optional tab data.
 */
package com.instacart.client.mainstore

data class ICTabChangeAction(
    val tabType: ICMainStoreTab.Type,
    val tabData: TabData? = null
)
